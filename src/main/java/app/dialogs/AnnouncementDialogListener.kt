/*
 * A dialog button listener that keeps the activity and the announced link until the button is
 * pressed.
 */
package app.dialogs

import android.content.DialogInterface
import app.utils.IntentUtils
import com.ixnenia.solnolix.base.BaseActivity

/**
 * Open on the announcement dialog: views the announced link.
 */
class AnnouncementDialogListener(private val activity: BaseActivity, private val link: String) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // which is ignored, so any button with this listener opens the link.
        IntentUtils.openUrl(activity, link)
    }
}
