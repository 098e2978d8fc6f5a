package solnolix.settings.coroutines

import com.ixnenia.solnolix.screens.settings_fragments.viewmodels.ManageRemindersViewModel

internal class RetrieveDataCoroutine(private val viewModel: ManageRemindersViewModel) {

    /**
     * Not suspending, so the database read runs on the caller's thread.
     */
    operator fun invoke() {
        val subscriptions = viewModel.subscriptionRepository.sortedSubscriptions
        viewModel.subscriptions.postValue(subscriptions)
    }

}
