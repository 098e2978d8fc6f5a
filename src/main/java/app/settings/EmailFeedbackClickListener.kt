/*
 * Builds a feedback email when a dialog view is tapped. It fills in the recipient, the subject and
 * a body of device and app details, then hands the email to an email app, or shows a snackbar when
 * no app can take it.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.subscription.listeners.showSnackbar
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment

class EmailFeedbackClickListener(
    private val dialog: AlertDialog,
    private val fragment: SettingsFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        // SENDTO with a bare mailto: URI limits the choice to apps that handle email.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@developer.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.settings_feedback_email_subject))

        val context = fragment.requireContext()
        // The body opens with two blank lines so the user can write above the device details.
        val message = "\n\n" +
                context.getString(R.string.settings_feedback_email_model) + ": " + Build.MODEL + "\n" +
                context.getString(R.string.settings_feedback_email_device) + ": " + Build.DEVICE + "\n" +
                context.getString(R.string.settings_feedback_email_app_version) + ": Solnolix  (1.0.1/21)\n" +
                context.getString(R.string.settings_feedback_email_android_version) + ": " + Build.VERSION.RELEASE
        intent.putExtra(Intent.EXTRA_TEXT, message)

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // A null from resolveActivity means no app can take the intent, so the snackbar is shown
        // instead of starting it.
        if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
            fragment.startActivity(intent)
        } else {
            fragment.binding.root.showSnackbar(R.string.global_no_app_found)
        }

        // The dialog closes on both paths.
        dialog.dismiss()
    }

}
