/*
 * Reads a backup from cloud storage, decodes it through the view model's backup manager, and posts
 * one result to viewModel.result. The result is a retrieve error when nothing was read, a success
 * carrying the decoded backup, or a generic backup error when decoding fails.
 */
package solnolix.settings.coroutines

import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.data.backup.CloudSuccessRestoreResult
import com.ixnenia.solnolix.data.backup.ErrorResult
import com.ixnenia.solnolix.screens.settings_fragments.viewmodels.BackupSettingsViewModel
import app.drive.BackupStorage
import kotlinx.coroutines.CoroutineScope

internal class RestoreCloudBackupCoroutine(
    private val cloudStorage: BackupStorage,
    private val viewModel: BackupSettingsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val data = cloudStorage.readBackup()

        // A null read means the backup could not be retrieved, so decoding is skipped and the
        // retrieve-specific error strings are posted.
        if (data == null) {
            viewModel.result.postValue(ErrorResult(
                R.string.settings_backup_toast_eror_retrieve_title,
                R.string.settings_backup_toast_eror_retrieve_text
            ))
        } else {
            val backup = viewModel.backupManager.decodeBackup(data)
            // Data was read but decodeBackup returned null, so the generic backup error is shown
            // instead.
            if (backup != null) viewModel.result.postValue(CloudSuccessRestoreResult(backup))
            else viewModel.result.postValue(ErrorResult(R.string.settings_backup_toast_eror_title, R.string.settings_backup_toast_eror_text))
        }
    }

}
