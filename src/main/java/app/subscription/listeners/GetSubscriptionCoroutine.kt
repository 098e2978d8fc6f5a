/*
 * Loads the subscription that the add-subscription form starts from and posts it to the view
 * model's subscriptionState. GetSubscriptionCoroutine wraps this loader as a suspend block that
 * ignores its scope. The loader itself never suspends.
 */
package app.subscription.listeners

import android.graphics.Color
import app.subscriptions.SubscriptionUtils
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionViewModel
import kotlinx.coroutines.CoroutineScope

internal fun getSubscriptionCoroutine(model: AddSubscriptionViewModel, uuid: String, isBundled: Boolean) {
    val subscription = if (isBundled) {
        // A bundled uuid must exist in the bundled repository, or the !! throws. Its color string
        // goes through Color.parseColor, which throws on a malformed value.
        val bundledSubscription = model.bundledSubscriptionsRepository.repository.get(uuid)!!

        SubscriptionUtils.createDefaultSubscription().apply {
            this.icon = bundledSubscription.icon
            this.title = bundledSubscription.title
            this.color = Color.parseColor(bundledSubscription.color)
        }
    } else {
        if (model.subscriptionRepository.repository.exists(uuid)) model.subscriptionRepository.getSubscription(uuid) else SubscriptionUtils.createDefaultSubscription()
    }

    model.subscriptionState.value.postValue(subscription)
}

/**
 * The launch block that loads the form's subscription (AddSubscriptionFragment.onViewCreated).
 */
class GetSubscriptionCoroutine(
    private val isBundled: Boolean,
    private val model: AddSubscriptionViewModel,
    private val uuid: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = getSubscriptionCoroutine(model, uuid, isBundled)

}
