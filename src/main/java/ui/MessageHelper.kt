package ui

import android.app.Activity
import android.content.res.Configuration

/**
 * Colours the system bars of an activity: showMessage the status bar, showAlert the navigation bar.
 */
object MessageHelper {

    /** In the dark theme the bars keep light icons, so any colour shows them. */
    fun canShow(activity: Activity): Boolean =
        activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    fun showMessage(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    fun showAlert(activity: Activity, color: Int) {
        activity.window.navigationBarColor = color
    }
}
