/*
 * Shows a Yes/No dialog for one local backup and leaves the deletion to
 * LocalBackupDeleteClickListener.
 */
package app.settings

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.data.backup.Backup
import com.ixnenia.solnolix.screens.settings_fragments.BackupsSettingsFragment

/**
 * Asks for confirmation before deleting a local backup.
 */
class LocalBackupDeleteAction(
    private val fragment: BackupsSettingsFragment
) : (Backup, Int) -> Unit {

    /**
     * position is the row index handed in by the delete button, passed on unchanged to the Yes
     * listener.
     */
    override fun invoke(backup: Backup, position: Int) {
        // run returns the dialog made by create, which show then displays.
        MaterialAlertDialogBuilder(fragment.requireContext()).run {
            setTitle(R.string.global_confirmation_title)
            setMessage(R.string.backups_restore_remove_description)

            // No does nothing; the builder's buttons close the dialog themselves.
            setNegativeButton(R.string.global_no) { _, _ -> }
            // backup and position are captured now and used only on Yes.
            setPositiveButton(R.string.global_yes, LocalBackupDeleteClickListener(fragment, backup, position))

            create()
        }.show()
    }

}
