/*
 * Posts the repository's sorted subscriptions to the view model state with the flag true, using
 * postValue.
 */
package app.subscriptions

import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsViewModel

class RetrieveDataCoroutine(private val viewModel: SubscriptionsViewModel) {

    fun retrieveData() {
        viewModel.getState().postValue(Pair(viewModel.repository.sortedSubscriptions, true))
    }

}
