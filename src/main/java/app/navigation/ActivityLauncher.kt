/*
 * Replaces the running activity with another one.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import kotlin.reflect.KClass

/**
 * Starts a fresh instance of the given activity and finishes the current one, so the app restarts
 * on newly loaded data.
 */
fun launchActivity(activity: Activity, activityClass: KClass<out Activity>) {
    activity.startActivity(Intent(activity, activityClass.java))
    // Finishing after startActivity leaves the new activity in place of the old one.
    activity.finish()
}
