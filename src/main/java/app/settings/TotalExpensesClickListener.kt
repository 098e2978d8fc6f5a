/*
 * Stores the selected total expenses mode index and shows that mode's text as the summary before
 * dismissing the dialog.
 */
package app.settings

import android.content.DialogInterface
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment

class TotalExpensesClickListener(
    private val fragment: SettingsFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        val editor = fragment.preferencesHandler.preferences.edit()
        // which is reused below as an index into settings_total_expenses_modes, so it must lie
        // within that array's bounds.
        editor.putInt("currencies_total_expenses", which)
        editor.apply()

        // The shown value is the chosen entry of the same list.
        fragment.binding.settingsTotalExpensesSummary.text = fragment.resources.getStringArray(R.array.settings_total_expenses_modes)[which]

        dialogInterface.dismiss()
    }

}
