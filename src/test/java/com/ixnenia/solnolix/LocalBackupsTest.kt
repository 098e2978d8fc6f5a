package com.ixnenia.solnolix

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocalBackupsTest {

    private val screen = UiDriver(subscription("Netflix"), subscription("Spotify"))
    private val fragment = screen.openBackups()

    /** The backups list laid out, so its rows exist. */
    private fun rows(): List<View> {
        screen.layOut()
        val list = fragment.binding.backupsLocalDevicePlaceholder
        return (0 until list.childCount).map(list::getChildAt)
    }

    private fun create(): File {
        screen.click(fragment.binding.backupsLocalDeviceBackup)
        return File(screen.activity.filesDir, "Backups").listFiles()!!.single()
    }

    private fun button(row: View, id: Int) = row.findViewById<View>(id)

    @Test
    fun createWritesTheEncodedSubscriptionsAndListsTheBackup() {
        assertFalse(fragment.binding.backupsLocalDeviceDelete.isShown)

        val file = create()

        assertTrue(file.name.matches(Regex("backup_\\d+\\.txt")))
        val json = decode(file.readText())
        assertTrue(json.contains("\"Netflix\"") && json.contains("\"Spotify\"") && json.contains(file.name))
        assertEquals(1, rows().size)
        assertTrue(fragment.binding.backupsLocalDeviceDelete.isShown)
    }

    @Test
    fun theListShowsTheNewestBackupFirst() {
        val older = create()
        Thread.sleep(5)
        screen.click(fragment.binding.backupsLocalDeviceBackup)
        val newer = File(screen.activity.filesDir, "Backups").listFiles()!!.single { it != older }

        assertEquals(2, rows().size)
        assertEquals(listOf(newer.name, older.name), fragment.localAdapter.items.map { it.fileName })
    }

    @Test
    fun createWithNoSubscriptionsShowsTheErrorSheet() {
        screen.subscriptions.clear()

        screen.click(fragment.binding.backupsLocalDeviceBackup)

        assertEquals(screen.activity.getString(R.string.settings_backup_create_error_title), screen.sheetText(R.id.dialogWarningTitle))
        assertTrue(File(screen.activity.filesDir, "Backups").listFiles().isNullOrEmpty())
    }

    @Test
    fun restoreBringsBackExactlyTheBackedUpSubscriptions() {
        create()
        screen.subscriptions.delete(screen.subscriptions.all.first { it.title == "Spotify" })
        screen.save("Added later")

        screen.click(button(rows().single(), R.id.item_backup_restore))
        assertTrue(screen.sheetText(R.id.description).contains("Netflix"))

        assertEquals(listOf("Netflix", "Spotify"), screen.confirmRestore())
    }

    @Test
    fun deleteRemovesTheFileAndEmptiesTheList() {
        create()

        screen.click(button(rows().single(), R.id.item_backup_delete))
        screen.confirm()

        assertTrue(File(screen.activity.filesDir, "Backups").listFiles()!!.isEmpty())
        assertEquals(0, fragment.localAdapter.itemCount)
        assertFalse(fragment.binding.backupsLocalDevicePlaceholder.isShown)
        assertFalse(fragment.binding.backupsLocalDeviceDelete.isShown)
    }

    // A document the user picks in the system file picker, served by Robolectric's content resolver.
    private val document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Abackup.txt")

    private fun pick(text: String) {
        shadowOf(screen.activity.contentResolver).registerInputStream(document, ByteArrayInputStream(text.toByteArray()))
        screen.click(fragment.binding.backupsLocalDeviceExport)
        screen.answer(Activity.RESULT_OK, Intent().setData(document))
    }

    @Test
    fun exportWritesTheBackupToThePickedDocument() {
        val backup = create()
        val written = ByteArrayOutputStream()
        shadowOf(screen.activity.contentResolver).registerOutputStream(document, written)

        screen.click(button(rows().single(), R.id.item_backup_export))
        val request = shadowOf(screen.activity).peekNextStartedActivityForResult().intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.action)
        assertEquals(backup.name, request.getStringExtra(Intent.EXTRA_TITLE))
        screen.answer(Activity.RESULT_OK, Intent().setData(document))

        assertEquals(backup.readText(), written.toString())
    }

    @Test
    fun importRestoresThePickedBackup() {
        val backup = create().readText()
        screen.subscriptions.clear()

        pick(backup)

        assertEquals(listOf("Netflix", "Spotify"), screen.confirmRestore())
    }

    @Test
    fun importingAMalformedFileShowsTheErrorSheet() {
        pick("not a backup {")

        assertEquals(screen.activity.getString(R.string.settings_backup_toast_eror_title), screen.sheetText(R.id.dialogWarningTitle))
        assertEquals(listOf("Netflix", "Spotify"), screen.titles())
        assertFalse(screen.activity.isFinishing)
    }
}
