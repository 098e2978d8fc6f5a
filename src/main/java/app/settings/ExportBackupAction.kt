/*
 * Starts exporting a backup to a file the user chooses.
 */
package app.settings

import com.ixnenia.solnolix.data.backup.Backup
import com.ixnenia.solnolix.screens.settings_fragments.BackupsSettingsFragment

class ExportBackupAction(
    private val fragment: BackupsSettingsFragment
) : (Backup) -> Unit {

    override fun invoke(backup: Backup) {
        // The view model gets the backup before the launcher starts.
        fragment.viewModel.exportedBackup.value = backup

        // The create-document result carries only the target URI, so the backup to write comes
        // from the view model. The file name is offered only as a suggestion.
        fragment.createDocumentLauncher.launch(backup.fileName)
    }

}
