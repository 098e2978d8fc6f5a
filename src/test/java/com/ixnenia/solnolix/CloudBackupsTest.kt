/*
 * Tests the Backups screen's cloud-drive panel under Robolectric: sign-in, sign-out, saving,
 * restoring and the error sheets. Sign-in works by answering the account picker's result. Each
 * test builds a screen that starts with two subscriptions, opens Backups and records every result
 * the view model posts, so a click can be matched to the one result it produced. Saved files are
 * checked on disk under the app's no-backup directory, which lets a test count, read or overwrite
 * the saved backup between steps.
 */
package com.ixnenia.solnolix

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.view.View
import com.ixnenia.solnolix.data.backup.BackupResult
import com.ixnenia.solnolix.data.backup.CloudSuccessRestoreResult
import com.ixnenia.solnolix.data.backup.CloudSuccessSaveResult
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloudBackupsTest {

    /**
     * JUnit builds a fresh instance for each test method, so every test starts from the same two
     * subscriptions and no signed-in account.
     */
    private val screen = UiDriver(subscription("Netflix"), subscription("Spotify"))
    private val fragment = screen.openBackups()
    private val binding get() = fragment.binding
    private val results = mutableListOf<BackupResult>()

    /**
     * The observer is registered at construction so no result is missed; the list only grows, and
     * clickAndAwait reads its end.
     */
    init {
        fragment.viewModel.result.observeForever { results.add(it) }
    }

    // Clicks a button whose work runs on Dispatchers.IO and waits for the result it posts.
    private fun clickAndAwait(button: View): BackupResult {
        // Counting from the size before the click keeps an older result from ending the wait at
        // once: with two results already recorded, the wait ends only when a third arrives.
        val before = results.size
        screen.click(button)
        screen.until { results.size > before }
        return results.last()
    }

    /**
     * Answers the picker that the sign-in click starts; a null account leaves the name extra out,
     * which the auth-error test expects to fail the sign-in.
     */
    private fun signIn(account: String?) {
        screen.click(binding.backupsCloudDriveSignIn)
        screen.answer(Activity.RESULT_OK, Intent().apply { account?.let { putExtra(AccountManager.KEY_ACCOUNT_NAME, it) } })
    }

    // The files the Drive stand-in keeps for the account: one folder per Drive file id.
    private fun driveFiles() =
        File(screen.activity.noBackupFilesDir, "drive/user@example.com").listFiles().orEmpty().flatMap { it.listFiles()!!.toList() }

    /**
     * Every save in these tests must report success before its file is looked at.
     */
    private fun save() = assertEquals(CloudSuccessSaveResult, clickAndAwait(binding.backupsCloudDriveCreate))

    @Test
    fun signInShowsTheSignedPanelAndSignOutTheNotSignedOne() {
        assertTrue(binding.settingsBackupsCloudDriveNotSigned.isShown)
        assertFalse(binding.settingsBackupsCloudDriveSigned.isShown)

        signIn("user@example.com")
        assertTrue(binding.settingsBackupsCloudDriveSigned.isShown)
        assertFalse(binding.settingsBackupsCloudDriveNotSigned.isShown)

        // The delete button signs out, which returns the panel to its not-signed state.
        screen.click(binding.backupsCloudDriveDelete)
        assertTrue(binding.settingsBackupsCloudDriveNotSigned.isShown)
        assertFalse(binding.settingsBackupsCloudDriveSigned.isShown)
    }

    @Test
    fun aSignInWithNoAccountShowsTheAuthError() {
        signIn(null)

        // The failure is shown as the warning sheet's description, and the panel stays not signed.
        assertEquals(screen.activity.getString(R.string.backups_auth_error), screen.sheetText(R.id.dialogWarningDescription))
        assertTrue(binding.settingsBackupsCloudDriveNotSigned.isShown)
    }

    @Test
    fun saveWritesSolnolixTxtAndASecondSaveUpdatesTheSameFile() {
        signIn("user@example.com")

        save()
        // single() fails if the save wrote no file or more than one.
        val file = driveFiles().single()
        assertEquals("Solnolix.txt", file.name)
        val first = decode(file.readText())
        assertTrue(first.contains("\"Netflix\"") && first.contains("\"Spotify\""))

        screen.save("Disney")
        save()
        val updated = driveFiles().single()
        // The same path after a third subscription is added shows that the second save overwrote
        // the first file instead of making a new one.
        assertEquals(file, updated)
        assertTrue(decode(updated.readText()).contains("\"Disney\""))
    }

    @Test
    fun restoreBringsBackTheSavedSubscriptions() {
        signIn("user@example.com")
        save()
        // Removing one subscription after the save makes the restore visible, since both titles
        // must come back.
        screen.subscriptions.delete(screen.subscriptions.all.first { it.title == "Spotify" })

        assertTrue(clickAndAwait(binding.backupsCloudDriveRestore) is CloudSuccessRestoreResult)

        assertEquals(listOf("Netflix", "Spotify"), screen.confirmRestore())
    }

    @Test
    fun restoringAnUnreadableDriveFileShowsTheErrorSheet() {
        signIn("user@example.com")
        save()
        // The saved file is overwritten with text that is not a backup, so the restore has nothing
        // it can read.
        driveFiles().single().writeText("not a backup {")

        clickAndAwait(binding.backupsCloudDriveRestore)

        assertEquals(screen.activity.getString(R.string.settings_backup_toast_eror_title), screen.sheetText(R.id.dialogWarningTitle))
        // A failed restore leaves the local list as it was.
        assertEquals(listOf("Netflix", "Spotify"), screen.titles())
    }

    @Test
    fun restoreWithNothingSavedShowsTheRetrieveError() {
        signIn("user@example.com")

        // With no saved file there is nothing to fetch, which gives the retrieve error rather than
        // the unreadable-file error.
        clickAndAwait(binding.backupsCloudDriveRestore)

        assertEquals(screen.activity.getString(R.string.settings_backup_toast_eror_retrieve_title), screen.sheetText(R.id.dialogWarningTitle))
    }
}
