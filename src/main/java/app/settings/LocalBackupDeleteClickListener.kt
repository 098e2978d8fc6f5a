/*
 * Deletes a local backup once the user confirms in a dialog. It then removes the backup's row from
 * localAdapter and calls updateLocalBackupsVisibility.
 */
package app.settings

import android.content.DialogInterface
import com.ixnenia.solnolix.data.backup.Backup
import com.ixnenia.solnolix.screens.settings_fragments.BackupsSettingsFragment
import kotlin.io.FileWalkDirection

class LocalBackupDeleteClickListener(
    private val fragment: BackupsSettingsFragment,
    private val backup: Backup,
    private val position: Int
) : DialogInterface.OnClickListener {

    /**
     * Every file named backup.fileName is deleted, at any depth under the backup directory.
     */
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        // The whole tree is collected before any file is deleted
        fragment.backupsHandler.getBackupDirectory()
            .walk(FileWalkDirection.TOP_DOWN)
            .toMutableSet()
            .filter { file -> file.name == (backup.fileName) }
            .forEach { file -> file.delete() }

        // position must still be the row's current index, because the same value drives both the
        // list removal and the adapter notification.
        fragment.localAdapter.items.removeAt(position)
        fragment.localAdapter.notifyItemRemoved(position)

        fragment.updateLocalBackupsVisibility()
    }

}
