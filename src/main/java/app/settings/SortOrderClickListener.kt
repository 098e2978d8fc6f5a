/*
 * Saves the chosen sort order index, updates the summary label to match, and closes the dialog.
 */
package app.settings

import android.content.DialogInterface
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment

class SortOrderClickListener(
    private val fragment: SettingsFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        val editor = fragment.preferencesHandler.preferences.edit()
        editor.putInt("subscriptions_sort_order", which)
        editor.apply()

        // apply() updates the in-memory preferences at once, so the label read here already
        // reflects the new index.
        fragment.binding.settingsSortOrderSummary.setText(fragment.settingsLoader.getSortOrderLabel())

        dialogInterface.dismiss()
    }

}
