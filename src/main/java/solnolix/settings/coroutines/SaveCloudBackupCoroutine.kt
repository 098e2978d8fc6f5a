package solnolix.settings.coroutines

import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.data.backup.CloudSuccessSaveResult
import com.ixnenia.solnolix.data.backup.ErrorResult
import com.ixnenia.solnolix.screens.settings_fragments.viewmodels.BackupSettingsViewModel
import app.drive.BackupStorage

internal class SaveCloudBackupCoroutine(
    private val viewModel: BackupSettingsViewModel,
    private val cloudStorage: BackupStorage
) {

    suspend operator fun invoke() {
        val items = viewModel.backupManager.repository.database.getAll()

        // An empty database gives an error and returns early, so no file is written and no success
        // result is posted.
        if (items.isEmpty()) {
            viewModel.result.value = ErrorResult(
                R.string.settings_backup_toast_eror_save_title,
                R.string.settings_backup_toast_eror_save_text
            )

            return
        }

        // The same file name is passed to both the text builder and the cloud write.
        val data = viewModel.backupManager.buildBackupText("Solnolix.txt")
        cloudStorage.writeBackup("Solnolix.txt", data)

        viewModel.result.value = CloudSuccessSaveResult
    }

}
