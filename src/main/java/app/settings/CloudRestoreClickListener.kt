/*
 * Handles the tap that confirms a cloud restore: it restores the backup held in the result,
 * launches the base activity, and then closes the bottom sheet.
 */
package app.settings

import android.view.View
import app.navigation.launchActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixnenia.solnolix.base.BaseActivity
import com.ixnenia.solnolix.data.backup.BackupResult
import com.ixnenia.solnolix.data.backup.CloudSuccessRestoreResult
import com.ixnenia.solnolix.screens.settings_fragments.BackupsSettingsFragment

class CloudRestoreClickListener(
    private val dialog: BottomSheetDialog,
    private val fragment: BackupsSettingsFragment,
    private val result: BackupResult
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The result must be a CloudSuccessRestoreResult, because any other subtype makes this
        // cast throw.
        fragment.backupsHandler.restoreBackup((result as CloudSuccessRestoreResult).backup)
        launchActivity(fragment.baseActivity, BaseActivity::class)
        dialog.dismiss()
    }

}
