/*
 * Handles one back press by disabling itself and popping the activity's controller back stack,
 * finishing the activity when popBackStack returns false.
 */
package app.ui

import androidx.activity.OnBackPressedCallback

class BackPressCallback(
    val fragment: ScreenFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (isEnabled) {
            isEnabled = false
            if (!fragment.baseActivity.controller.popBackStack()) {
                fragment.baseActivity.finish()
            }
        }
    }

}
