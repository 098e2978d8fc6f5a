package app.subscriptions2

import android.view.View
import androidx.appcompat.widget.l_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsFragment
import app.adapters.SubscriptionsAdapter
import kotlinx.coroutines.launch
import s5.h0_2

class DeleteSubscriptionListener(val dialog: BottomSheetDialog, val fragment: SubscriptionsFragment, val position: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val adapter: SubscriptionsAdapter? = fragment.getNavigator()
        if (adapter != null) {
            // The shown list is updated at once, while the stored row is deleted later inside the
            // coroutine.
            adapter.subscriptions.removeAt(position)
            adapter.notifyItemRemoved(position)
            val viewModel = fragment.viewModel

            // Delete the stored subscription at the same position in the view model's scope
            l_2.d(viewModel).launch(h0_2.a) {
                viewModel.repository.appRepository.getAll()[position].let { viewModel.repository.appRepository.delete(it) }
            }

            // Totals and the empty state are recomputed from the view model's list, not the
            // adapter's.
            fragment.updateTotalPrice(fragment.viewModel.subscriptions)
            fragment.updateEmptyState(fragment.viewModel.subscriptions)
        }
        // The sheet is dismissed even when the fragment returns no adapter.
        dialog.dismiss()
    }

}
