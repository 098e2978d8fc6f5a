package app.subscriptions2

import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsViewModel

/**
 * Marks the posted list with true, unlike the sort listener.
 */
suspend fun retrieveDataCoroutine(viewModel: SubscriptionsViewModel) {
    viewModel.state.postValue(Pair(viewModel.repository.sortedSubscriptions, true))
}
