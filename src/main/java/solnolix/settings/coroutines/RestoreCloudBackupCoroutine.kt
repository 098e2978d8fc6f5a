package solnolix.settings.coroutines

import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.data.backup.CloudSuccessRestoreResult
import com.ixnenia.solnolix.data.backup.ErrorResult
import com.ixnenia.solnolix.screens.settings_fragments.viewmodels.BackupSettingsViewModel
import app.drive.BackupStorage

internal class RestoreCloudBackupCoroutine(
    private val cloudStorage: BackupStorage,
    private val viewModel: BackupSettingsViewModel
) {

    suspend operator fun invoke() {
        val data = cloudStorage.readBackup()

        // A null read is reported with the retrieve-specific error, kept apart from the parse
        // failure below.
        if (data == null) {
            viewModel.result.value = ErrorResult(
                R.string.settings_backup_toast_eror_retrieve_title,
                R.string.settings_backup_toast_eror_retrieve_text
            )
        } else {
            val backup = viewModel.backupManager.parseBackup(data)
            // Data was read but parseBackup returned null, so the generic backup error is shown
            // instead.
            if (backup != null) viewModel.result.value = CloudSuccessRestoreResult(backup)
            else viewModel.result.value = ErrorResult(R.string.settings_backup_toast_eror_title, R.string.settings_backup_toast_eror_text)
        }
    }

}
