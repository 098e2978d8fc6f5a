package app.subscriptions2

import android.widget.RadioGroup
import androidx.appcompat.widget.l_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsFragment
import helpers.PreferenceReader
import kotlinx.coroutines.launch
import app.runtime.o_2
import s5.h0_2

class SortOrderListener(val sortSettings: o_2, val preferences: PreferenceReader, val dialog: BottomSheetDialog, val fragment: SubscriptionsFragment) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {

        // A checked id matching no option leaves order at 0, which is still stored and posted.
        var order: Int = 0
        when (checkedId) {
            R.id.sort_options_manual -> {
                order = 1
            }

            R.id.sort_options_name -> {
                order = 3
            }

            R.id.sort_options_price -> {
                order = 2
            }
        }

        // The order is kept both in memory and under the preference key, so the choice outlives
        // this sheet.
        sortSettings.c = order

        val editor = preferences.getPreferences().edit()
        editor.putInt("subscriptions_sort_order", order)
        editor.apply()

        // Without an adapter, no state is posted, but the preference is already saved.
        if (fragment.getNavigator() != null) {
            val viewModel = fragment.viewModel
            l_2.d(viewModel).launch(h0_2.a) {
                // Posts with false; retrieveDataCoroutine posts the same list with true.
                viewModel.state.postValue(Pair(viewModel.repository.sortedSubscriptions, false))
            }
        }

        dialog.dismiss()
    }

}
