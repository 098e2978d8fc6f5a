/*
 * Reads the night-mode bits of the current configuration and writes the window's status bar and
 * navigation bar colours.
 */
package ui

import android.app.Activity
import android.content.res.Configuration

/**
 * Colours the system bars of an activity.
 */
object SystemBarColors {

    /** In the dark theme the bars keep light icons, so any colour shows them. */
    fun isNightMode(activity: Activity): Boolean =
        activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    fun setStatusBarColor(activity: Activity, color: Int) {
        // color is an ARGB int, such as resolveColor returns, not a resource id.
        activity.window.statusBarColor = color
    }

    fun setNavigationBarColor(activity: Activity, color: Int) {
        activity.window.navigationBarColor = color
    }
}
