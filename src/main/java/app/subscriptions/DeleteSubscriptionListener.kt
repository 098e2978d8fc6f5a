/*
 * Handles a tap on the bottom sheet's delete action. It removes the subscription at the given
 * position from the adapter list and deletes it from the repository on the IO dispatcher. It
 * cancels the unique work named after its uuid and publishes the remaining list to the view model
 * state. Then it refreshes the total price and empty state, and the sheet is dismissed even
 * without an adapter.
 */
package app.subscriptions

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsFragment
import app.subscriptions.ui.SubscriptionAdapter
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class DeleteSubscriptionListener(val dialog: BottomSheetDialog, val fragment: SubscriptionsFragment, val position: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val adapter: SubscriptionAdapter? = fragment.subscriptionAdapter
        if (adapter != null) {
            val subscription = adapter.subscriptions.removeAt(position)
            adapter.notifyItemRemoved(position)
            val viewModel = fragment.viewModel

            // Delete the removed subscription in the view model's scope, and its queued reminder
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.repository.repository.delete(subscription)
            }
            WorkManager.getInstance(fragment.requireContext()).cancelUniqueWork("Subscription ID: ${subscription.uuid}")
            // toList posts a copy, so later edits to the adapter list do not alter the state
            // value.
            viewModel.getState().value = Pair(adapter.subscriptions.toList(), false)

            fragment.updateTotalPrice(fragment.viewModel.getSubscriptions())
            fragment.updateEmptyState(fragment.viewModel.getSubscriptions())
        }
        dialog.dismiss()
    }

}
