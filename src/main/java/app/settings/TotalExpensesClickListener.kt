package app.settings

import android.content.DialogInterface
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment

class TotalExpensesClickListener(
    private val fragment: SettingsFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        val editor = fragment.preferencesHandler.preferences.edit()
        // Saves the chosen index as the total expenses setting.
        editor.putInt("currencies_total_expenses", which)
        editor.apply()

        // The shown value is refreshed from the loader after saving.
        fragment.binding.totalExpensesValue.setText(fragment.settingsLoader.getDarkModeLabel())

        dialogInterface.dismiss()
    }

}
