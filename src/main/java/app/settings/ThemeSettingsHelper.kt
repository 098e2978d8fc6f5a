/*
 * Turns stored preferences into UI state. Some methods return resource ids for the dark mode,
 * status bar and sort order labels, and applyDarkMode sets the app-wide night mode and the status
 * bar icon style. Each method reads preferencesHandler, which must be assigned before the first
 * call.
 */
package app.settings

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.base.BaseActivity
import helpers.PreferenceReader
import kotlin.NoWhenBranchMatchedException

class ThemeSettingsHelper {

    lateinit var preferencesHandler: PreferenceReader

    fun getDarkModeLabel(): Int {
        // Values 0 to 2 map to labels; any other value throws.
        return when (preferencesHandler.darkMode) {
            1 -> R.string.settings_dark_mode_dark
            0 -> R.string.settings_dark_mode_light
            2 -> R.string.settings_dark_mode_automatic
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Dark mode preference: 0 is light, 1 is dark, 2 follows the system
    fun applyDarkMode(activity: BaseActivity) {
        // A value outside 0 to 2 matches no branch and changes nothing, and mode 2 leaves the
        // status bar flag as it was.
        when (preferencesHandler.darkMode) {
            1 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

                activity.window.decorView.run {
                    // Clearing only SYSTEM_UI_FLAG_LIGHT_STATUS_BAR keeps the other flag bits and
                    // gives light icons for the dark theme, while light mode sets the flag
                    // instead.
                    systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
            0 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

                activity.window.decorView.run {
                    systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
            2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    fun getLightStatusBarLabel(): Int {
        // Only value 1 gives the dark label; 0, 2 and any other value give the light one.
        return if (preferencesHandler.darkMode == 1) {
            R.string.settings_light_status_bar_dark
        } else {
            R.string.settings_light_status_bar_light
        }
    }

    fun getSortOrderLabel(): Int {
        // The label follows the enum constant's ordinal, so reordering the constants changes which
        // label is shown, and an ordinal above 3 throws.
        return when (preferencesHandler.subscriptionsSortOrder.ordinal) {
            0 -> R.string.settings_sort_order_by_name
            1 -> R.string.settings_sort_order_by_payment_date
            2 -> R.string.settings_sort_order_by_price
            3 -> R.string.settings_sort_order_by_payment_short_time
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
