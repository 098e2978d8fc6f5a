/*
 * Saves a list of edited subscriptions and schedules a reminder for each one, reporting progress
 * through the view model's LiveData. invoke first sets inProgress, waits for the update work, then
 * clears inProgress and only after that sets remindersApplied.
 */
package solnolix.settings.coroutines

import android.content.Context
import com.ixnenia.solnolix.database.data.Subscription
import com.ixnenia.solnolix.screens.settings_fragments.viewmodels.ManageRemindersViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import app.subscriptions.SubscriptionUtils

internal class HandleSubscriptionsUpdateCoroutine(
    private val viewModel: ManageRemindersViewModel,
    private val subscriptions: List<Subscription>,
    private val context: Context
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.inProgress.postValue(true)

        // Calling await right after async means invoke stays suspended until every subscription
        // has been updated and rescheduled, so the progress flags below never run early.
        scope.async {
            subscriptions.forEach {
                viewModel.subscriptionRepository.updateSubscription(it)
                SubscriptionUtils.scheduleReminder(it, context, viewModel.dueDateCalculator)
            }
        }.await()

        // Keeps inProgress true for at least one second, even when the work finishes instantly.
        delay(1000)

        viewModel.inProgress.postValue(false)
        viewModel.remindersApplied.postValue(true)
    }

}
