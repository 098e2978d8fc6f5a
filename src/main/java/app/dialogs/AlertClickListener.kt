/*
 * A dialog button listener that keeps the activity it navigates from.
 */
package app.dialogs

import android.content.DialogInterface
import app.support.AppUtils
import com.ixnenia.solnolix.base.BaseActivity

/**
 * The action of the "limit reached" dialog and of the promotion dialog: shows the premium offer.
 */
class AlertClickListener(private val activity: BaseActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // which is ignored, so the same action runs for any button this listener is attached to.
        AppUtils.openEmptyTitleScreen(activity)
    }
}
