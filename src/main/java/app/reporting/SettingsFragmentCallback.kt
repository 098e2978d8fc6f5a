package app.reporting

import android.net.Uri
import app.backup.BackupTypeToken
import app.subscription.listeners.base64Encode
import app.subscription.listeners.showSnackbar
import androidx.activity.result.ActivityResultCallback
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.data.backup.Backup
import com.ixnenia.solnolix.data.backup.LocalExportResult
import com.ixnenia.solnolix.screens.settings_fragments.BackupsSettingsFragment
import com.ixnenia.solnolix.screens.settings_fragments.ManageRemindersFragment
import java.io.OutputStreamWriter
import androidx.lifecycle.Observer

/**
 * One object serves two screens: the export file created on the Backups screen, and the
 * reminders-applied flag of Manage reminders. Each override casts owner to the type its constructor
 * took, so calling the wrong override throws ClassCastException.
 */
class SettingsFragmentCallback : ActivityResultCallback<Uri?>, Observer<Any?> {
    @JvmField
    val owner: Any

    constructor(fragment: BackupsSettingsFragment) {
        owner = fragment
    }

    constructor(fragment: ManageRemindersFragment) {
        owner = fragment
    }

    constructor(map: Map<*, *>) {
        owner = map
    }

    override fun onActivityResult(value: Uri?) {
        ((owner as BackupsSettingsFragment).apply {
            value?.also { uri ->
                requireActivity().contentResolver.openOutputStream(uri)!!.also { os ->
                    OutputStreamWriter(os).also { writer ->
                        val backup =
                            viewModel.exportedBackup.value as Backup
                        // The backup is serialized with the backup manager's Gson as a Backup
                        // type, then Base64-encoded before it is written.
                        writer.write(
                            viewModel.backupManager.gson.toJson(
                                backup,
                                BackupTypeToken().type
                            ).base64Encode()
                        )
                        writer.flush()
                        writer.close()
                        // Posted only after the writer is flushed and closed. If openOutputStream
                        // returns null, the !! throws and no result is posted.
                        viewModel.result.value = LocalExportResult
                    }
                }
            }
        })

    }

    override fun onChanged(value: Any?) {
        (owner as ManageRemindersFragment).apply {
            // The snackbar appears only for true.
            if (value as Boolean) binding.root.showSnackbar(R.string.settings_notifications_info)
        }
    }
}
