/*
 * Starts restoring a local backup by posting a result. The value type is the same one an imported
 * file produces in FragmentCallback, so both follow one path.
 */
package app.settings

import com.ixnenia.solnolix.data.backup.Backup
import com.ixnenia.solnolix.data.backup.LocalSuccessRestoreResult
import com.ixnenia.solnolix.screens.settings_fragments.BackupsSettingsFragment

class LocalBackupRestoreAction(
    private val fragment: BackupsSettingsFragment
) : (Backup) -> Unit {

    override fun invoke(backup: Backup) {
        // Only posts a LocalSuccessRestoreResult; no restore happens here.
        fragment.viewModel.result.value = LocalSuccessRestoreResult(backup)
    }

}
