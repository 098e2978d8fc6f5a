/*
 * Writes false into the activity's backPressedOnce field each time it runs, and keeps the activity
 * referenced until then.
 */
package app.support

import com.ixnenia.solnolix.base.BaseActivity

/**
 * Posted after the first back press: once it runs, the next press counts as a first one again.
 */
class BackPressResetTask(private val activity: BaseActivity) : Runnable {

    override fun run() {
        activity.backPressedOnce = false
    }
}
