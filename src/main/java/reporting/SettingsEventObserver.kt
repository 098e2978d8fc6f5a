/*
 * Refreshes the settings rows after a clear-storage signal by calling the fragment's own setup
 * methods again.
 */
package reporting

import androidx.lifecycle.Observer
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment

/**
 * Told by the clear-storage coroutine when the database and the preferences are empty: the rows
 * that show a stored setting read it again.
 */
class SettingsEventObserver(private val fragment: SettingsFragment) : Observer<Boolean> {

    override fun onChanged(cleared: Boolean) {
        // A false value leaves the screen untouched.
        if (cleared) {
            fragment.setupSortOrder()
            fragment.setupDarkMode()
            fragment.setupTotalExpenses()
            // The switch is read straight from preferences under the same key the tests use. After
            // clearing, that key is absent, so the default false applies.
            fragment.binding.settingsPromotionalNotificationsSwitch.isChecked = fragment.preferencesHandler.preferences.getBoolean("general_promotional_notifications", false)
        }
    }
}
