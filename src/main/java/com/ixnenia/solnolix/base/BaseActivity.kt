/*
 * Single host activity that applies the theme mode and task description, inflates the layout,
 * finds the navigation controller, subscribes to promotional pushes when enabled, and opens a
 * dialog when launched with PROMOTION or ANNOUNCEMENT extras. The destination listener is attached
 * only between onResume and onPause, and back at the root of navigation needs a second press to
 * leave.
 */
package com.ixnenia.solnolix.base

import android.app.ActivityManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.ixnenia.solnolix.databinding.ActivityBinding
import app.dialogs.AnnouncementDialogListener
import app.dialogs.CloseDialogListener
import app.dialogs.PromotionDialogListener
import dev.chrisbanes.insetter.applyInsetter
import app.settings.ThemeSettingsHelper
import app.support.BackPressResetTask
import app.utils.IntentUtils
import app.ui.DestinationChangedListener
import app.ui.InjectableActivity
import app.ui.StatusBarPadding
import app.util.getThemeColor
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.messaging.FirebaseMessaging
import com.ixnenia.solnolix.R
import helpers.PreferenceReader

open class BaseActivity : InjectableActivity() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Both helpers must be assigned by the time onCreate returns from super.onCreate, since they
     * are read right after it.
     */
    lateinit var settingsLoader: ThemeSettingsHelper
    lateinit var preferencesHandler: PreferenceReader

    @JvmField var binding: ActivityBinding? = null
    lateinit var controller: NavController

    private val destinationChangedListener = DestinationChangedListener(this)

    var backPressedOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        settingsLoader.applyDarkMode(this)

        val color = getThemeColor(this)
        val icon = BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher)

        // The constructor taking a resource ID only exists from API 28; earlier versions get the
        // decoded bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.setTaskDescription(ActivityManager.TaskDescription(getString(R.string.application_name), R.mipmap.ic_launcher, color))
        } else {
            this.setTaskDescription(ActivityManager.TaskDescription(getString(R.string.application_name), icon, color))
        }

        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Must follow setContentView, since the navigation host view has to be in the layout to be
        // found.
        controller = findNavController(R.id.container_navigation)
        binding!!.containerToolbar.applyInsetter(StatusBarPadding)

        // Nothing here unsubscribes, so turning the preference off does not undo an earlier
        // subscription.
        if (preferencesHandler.preferences.getBoolean("general_promotional_notifications", false)) FirebaseMessaging.getInstance().subscribeToTopic("notifications_promotional")

        val bundle = intent.extras

        if (bundle != null) {
            // PROMOTION wins when both keys are present, so at most one dialog opens per launch;
            // the ANNOUNCEMENT value must be a non-null String or the cast throws.
            when {
                bundle.containsKey("PROMOTION") -> {
                    val dialog = MaterialAlertDialogBuilder(this)
                        .setTitle(R.string.application_last_promotion_title)
                        .setMessage(getString(R.string.application_last_promotion_message))
                        .setNegativeButton(R.string.app_cancel, CloseDialogListener)
                        .setPositiveButton(R.string.app_open, PromotionDialogListener(this))

                    dialog.create().show()
                }
                bundle.containsKey("ANNOUNCEMENT") -> {
                    val link = bundle.getString("ANNOUNCEMENT") as String

                    val dialog = MaterialAlertDialogBuilder(this)
                        .setTitle(R.string.dialog_announcement_title)
                        .setMessage(R.string.dialog_announcement_message)
                        .setNegativeButton(R.string.app_cancel, CloseDialogListener)
                        .setPositiveButton(R.string.app_open, AnnouncementDialogListener(this, link))

                    dialog.create().show()
                }
            }
        }
    }

    override fun onPause() {
        controller.removeOnDestinationChangedListener(destinationChangedListener)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Adding the listener makes NavController report the current destination at once, and the
        // removal in onPause keeps it from being registered twice.
        controller.addOnDestinationChangedListener(destinationChangedListener)
    }

    override fun onBackPressed() {
        // A missing navigation fragment gives null, which is not 0, so back then goes straight to
        // the default handling; with an empty child back stack the first press only shows a toast
        // and sets backPressedOnce.
        if (supportFragmentManager.findFragmentById(R.id.container_navigation)?.childFragmentManager?.backStackEntryCount == 0) {
            if (backPressedOnce) {
                super.onBackPressed()
            } else {
                backPressedOnce = true

                Toast.makeText(this, if (IntentUtils.isBackHintEnabled(this)) R.string.app_click_back_again else R.string.app_click_back, Toast.LENGTH_SHORT).show()
                // BackPressResetTask runs on the main thread 2000 ms after the first press.
                Handler(Looper.getMainLooper()).postDelayed(BackPressResetTask(this), 2000L)
            }
        } else {
            super.onBackPressed()
        }
    }

}
