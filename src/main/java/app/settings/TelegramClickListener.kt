/*
 * Opens a fixed external link through IntentUtils when the view is tapped, then dismisses the
 * dialog holding the view.
 */
package app.settings

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.utils.IntentUtils
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment

class TelegramClickListener(
    private val dialog: AlertDialog,
    private val fragment: SettingsFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        IntentUtils.openLink(fragment.requireContext(), "https://t.me/example_channel")
        dialog.dismiss()
    }

}
