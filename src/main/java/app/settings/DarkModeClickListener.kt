package app.settings

import android.content.DialogInterface
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment

/**
 * Applies the dark mode choice from a dialog: the index is saved first, then theme and label
 * are refreshed.
 */
class DarkModeClickListener(
    private val fragment: SettingsFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        // The chosen index is stored as is.
        val editor = fragment.preferencesHandler.preferences.edit()
        editor.putInt("general_dark_mode", which)
        editor.apply()

        // Both refreshes read from the settings loader, not from which.
        fragment.settingsLoader.applyDarkMode(fragment.baseActivity)
        fragment.binding.settingsDarkModeSummary.setText(fragment.settingsLoader.getDarkModeLabel())

        dialogInterface.dismiss()
    }

}
