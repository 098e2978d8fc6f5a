/*
 * Closes whichever dialog reported the click, whatever button was pressed.
 */
package app.dialogs

import android.content.DialogInterface

object DismissCancelListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
