/*
 * Saves the form's subscription, then schedules its reminder, then posts true to savedState, in
 * that order. HandleSubscriptionCoroutine runs this as the launched block on the given scope.
 */
package app.subscription.listeners

import android.content.Context
import app.subscriptions.SubscriptionUtils
import com.ixnenia.solnolix.database.data.Subscription
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.handleSubscriptionCoroutine(subscription: Subscription, context: Context, model: AddSubscriptionViewModel) {
    // async followed at once by await makes the save finish before the next steps. An exception
    // from the save is rethrown by await, so the reminder and the saved flag are then skipped.
    async { saveSubscriptionCoroutine(model, subscription) }.await()

    SubscriptionUtils.scheduleReminder(subscription, context, model.dueDateCalculator)

    model.savedState.value.postValue(true)
}

/**
 * The launch block of the form's save (app.ui.clicks.FragmentClickListener.saveSubscription).
 */
class HandleSubscriptionCoroutine(
    private val subscription: Subscription,
    private val context: Context,
    private val model: AddSubscriptionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = scope.handleSubscriptionCoroutine(subscription, context, model)

}
