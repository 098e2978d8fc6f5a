package app.dialogs

import android.content.DialogInterface
import app.support.AppUtils
import com.ixnenia.solnolix.base.BaseActivity

/**
 * Open on the promotion dialog: shows the premium offer.
 */
class PromotionDialogListener(private val activity: BaseActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        AppUtils.openEmptyTitleScreen(activity)
    }
}
