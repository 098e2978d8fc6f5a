/*
 * Adapts two fragments to the activity-result and LiveData observer interfaces. The Backups screen
 * uses it for the picked import file, and Manage reminders for the loaded subscription list. The
 * constructor used decides which owner type is stored. Each instance must therefore be registered
 * only for its own screen's callback.
 */
package app.reporting

import adapters.ManageRemindersAdapter
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import app.settings.ReminderChangeRecorder
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.data.backup.ErrorResult
import com.ixnenia.solnolix.data.backup.LocalSuccessRestoreResult
import com.ixnenia.solnolix.database.data.Subscription
import com.ixnenia.solnolix.screens.settings_fragments.BackupsSettingsFragment
import com.ixnenia.solnolix.screens.settings_fragments.ManageRemindersFragment

/**
 * One object serves two screens, like SettingsFragmentCallback: the backup file picked for import
 * on the Backups screen, and the subscriptions loaded for Manage reminders. Each override casts
 * owner to the type its constructor took.
 */
class FragmentCallback : ActivityResultCallback<Uri?>, Observer<List<Subscription>> {
    /**
     * JvmField exposes owner to Java as a plain public field.
     */
    @JvmField
    val owner: Any

    constructor(fragment: BackupsSettingsFragment) {
        owner = fragment
    }

    constructor(fragment: ManageRemindersFragment) {
        owner = fragment
    }

    /**
     * Reads the picked file as a backup and offers to restore it through the same result sheet as
     * a local backup; a file that does not decode shows the error sheet. No file picked, no result.
     */
    override fun onActivityResult(value: Uri?) {
        (owner as BackupsSettingsFragment).apply {
            value?.also { uri ->
                val text = requireActivity().contentResolver.openInputStream(uri)!!.use { it.reader().readText() }
                // decodeBackup gives null for text that is not a backup, which selects the error
                // branch.
                val backup = backupsHandler.decodeBackup(text)
                viewModel.result.value = if (backup != null) LocalSuccessRestoreResult(backup)
                else ErrorResult(R.string.settings_backup_toast_eror_title, R.string.settings_backup_toast_eror_text)
            }
        }
    }

    override fun onChanged(value: List<Subscription>) {
        (owner as ManageRemindersFragment).apply {
            // Each new list gets a fresh adapter and a fresh recorder, so checkbox clicks go into
            // this fragment's reminders.
            binding.settingsManageRemindersData.adapter = ManageRemindersAdapter(value, ReminderChangeRecorder(this))
        }
    }
}
