/*
 * Writes the current subscription data to cloud storage as a backup and posts the outcome to
 * viewModel.result. An empty repository ends early with a save error; otherwise the content is
 * built and written under one file name before the success result is posted.
 */
package solnolix.settings.coroutines

import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.data.backup.CloudSuccessSaveResult
import com.ixnenia.solnolix.data.backup.ErrorResult
import com.ixnenia.solnolix.screens.settings_fragments.viewmodels.BackupSettingsViewModel
import app.drive.BackupStorage
import kotlinx.coroutines.CoroutineScope

internal class SaveCloudBackupCoroutine(
    private val viewModel: BackupSettingsViewModel,
    private val cloudStorage: BackupStorage
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val items = viewModel.backupManager.repository.repository.all

        // This check runs before any content is built, so an empty repository never reaches
        // writeBackup.
        if (items.isEmpty()) {
            viewModel.result.postValue(ErrorResult(
                R.string.settings_backup_toast_eror_save_title,
                R.string.settings_backup_toast_eror_save_text
            ))

            return
        }

        val data = viewModel.backupManager.createBackupContent("Solnolix.txt")
        cloudStorage.writeBackup("Solnolix.txt", data)

        viewModel.result.postValue(CloudSuccessSaveResult)
    }

}
