/*
 * Maps the checked sort radio button to an order code and stores it in the shared IntRef and in
 * preferences under "subscriptions_sort_order". When the fragment has an adapter, it then reposts
 * the repository's sorted list to the view model state from an IO coroutine, and finally dismisses
 * the dialog.
 */
package app.subscriptions

import android.widget.RadioGroup
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsFragment
import helpers.PreferenceReader
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.Dispatchers

class SortOrderListener(val selectedOrder: IntRef, val preferences: PreferenceReader, val dialog: BottomSheetDialog, val fragment: SubscriptionsFragment) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {

        // Any checked id not listed keeps 0; title Z-A gives 1, added date gives 2 and cancel date
        // gives 3.
        var order: Int = 0
        when (checkedId) {
            R.id.dialog_sort_mode_radio_title_za -> {
                order = 1
            }

            R.id.dialog_sort_mode_radio_cancel_date -> {
                order = 3
            }

            R.id.dialog_sort_mode_radio_added_date -> {
                order = 2
            }
        }

        selectedOrder.element = order

        val editor = preferences.preferences.edit()
        editor.putInt("subscriptions_sort_order", order)
        editor.apply()

        // With no adapter only the order is saved and no state is posted.
        if (fragment.subscriptionAdapter != null) {
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // Posts with false; RetrieveDataCoroutine posts the same list with true.
                viewModel.getState().postValue(Pair(viewModel.repository.sortedSubscriptions, false))
            }
        }

        dialog.dismiss()
    }

}
