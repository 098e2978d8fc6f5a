package com.ixnenia.solnolix

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import com.ixnenia.solnolix.data.backup.CloudSuccessSaveResult
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloudBackupsTest {

    private lateinit var screen: BackupsScreen
    private val binding get() = screen.fragment.binding

    @Before
    fun openBackupsWithTwoSubscriptions() {
        screen = BackupsScreen()
        screen.save("Netflix", "Spotify")
        screen.open()
    }

    private fun signIn(account: String?) {
        screen.click(binding.backupsCloudDriveSignIn)
        screen.answer(Activity.RESULT_OK, Intent().apply { account?.let { putExtra(AccountManager.KEY_ACCOUNT_NAME, it) } })
    }

    // The files the Drive stand-in keeps for the account: one folder per Drive file id.
    private fun driveFiles() =
        File(screen.activity.noBackupFilesDir, "drive/user@example.com").listFiles().orEmpty().flatMap { it.listFiles()!!.toList() }

    private fun save() {
        screen.fragment.viewModel.result.value = null
        screen.click(binding.backupsCloudDriveCreate)
        screen.waitUntil { screen.fragment.viewModel.result.value == CloudSuccessSaveResult }
    }

    @Test
    fun signInShowsTheSignedPanelAndSignOutTheNotSignedOne() {
        assertTrue(binding.settingsBackupsCloudDriveNotSigned.isShown)
        assertFalse(binding.settingsBackupsCloudDriveSigned.isShown)

        signIn("user@example.com")

        assertTrue(binding.settingsBackupsCloudDriveSigned.isShown)
        assertFalse(binding.settingsBackupsCloudDriveNotSigned.isShown)

        screen.click(binding.backupsCloudDriveDelete)

        assertTrue(binding.settingsBackupsCloudDriveNotSigned.isShown)
        assertFalse(binding.settingsBackupsCloudDriveSigned.isShown)
    }

    @Test
    fun aSignInWithNoAccountShowsTheAuthError() {
        signIn(null)

        assertEquals(screen.activity.getString(R.string.backups_auth_error), screen.sheetText(R.id.dialogWarningDescription))
        assertTrue(binding.settingsBackupsCloudDriveNotSigned.isShown)
    }

    @Test
    fun saveWritesSolnolixTxtAndASecondSaveUpdatesTheSameFile() {
        signIn("user@example.com")

        save()
        val file = driveFiles().single()
        assertEquals("Solnolix.txt", file.name)
        val first = decode(file.readText())
        assertTrue(first.contains("\"Netflix\"") && first.contains("\"Spotify\""))

        screen.save("Disney")
        save()
        val updated = driveFiles().single()
        assertEquals(file, updated)
        assertTrue(decode(updated.readText()).contains("\"Disney\""))
    }

    @Test
    fun restoreBringsBackTheSavedSubscriptions() {
        signIn("user@example.com")
        save()
        screen.subscriptions.delete(screen.subscriptions.all.first { it.title == "Spotify" })

        screen.click(binding.backupsCloudDriveRestore)
        screen.waitUntil { screen.fragment.viewModel.result.value is com.ixnenia.solnolix.data.backup.CloudSuccessRestoreResult }
        screen.idle()
        screen.confirmSheet()

        assertEquals(listOf("Netflix", "Spotify"), screen.titles())
        screen.assertRestarted()
    }

    @Test
    fun restoreWithNothingSavedShowsTheRetrieveError() {
        signIn("user@example.com")

        screen.click(binding.backupsCloudDriveRestore)
        screen.waitUntil { screen.fragment.viewModel.result.value != null }
        screen.idle()

        assertEquals(screen.activity.getString(R.string.settings_backup_toast_eror_retrieve_title), screen.sheetText(R.id.dialogWarningTitle))
    }
}
