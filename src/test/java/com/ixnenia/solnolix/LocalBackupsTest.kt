package com.ixnenia.solnolix

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.injection.AppComponent
import app.subscriptions.SubscriptionUtils
import com.ixnenia.solnolix.base.BaseActivity
import com.ixnenia.solnolix.database.data.Subscription
import com.ixnenia.solnolix.screens.settings_fragments.BackupsSettingsFragment
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsFragment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Backups screen opened from Settings in a started BaseActivity, as a user reaches it. */
internal class BackupsScreen {

    val activity: BaseActivity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    private val component = (activity.application as Solnolix).generatedComponent() as AppComponent
    val subscriptions = component.createRepository().repository
    lateinit var fragment: BackupsSettingsFragment

    // Start screen → Settings → Backups, by the buttons the user taps.
    fun open(): BackupsScreen {
        click(current<SubscriptionsFragment>().binding.subscriptionsButtonSettings)
        click(current<SettingsFragment>().binding.settingsRate)
        fragment = current()
        return this
    }

    private inline fun <reified T> current(): T {
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_navigation) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    fun save(vararg titles: String) = titles.map { title ->
        SubscriptionUtils.createDefaultSubscription().apply { this.title = title }.also { subscriptions.add(it) }
    }

    fun titles(): List<String> = subscriptions.all.map(Subscription::title).sorted()

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Runs the main looper until the condition holds (work started on Dispatchers.IO posts back). */
    fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    fun click(view: View) {
        assertTrue(view.isShown)
        view.performClick()
        idle()
    }

    /** The backups list laid out, so its rows exist. */
    fun rows(): List<View> {
        val list = fragment.binding.backupsLocalDevicePlaceholder
        activity.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        return (0 until list.childCount).map(list::getChildAt)
    }

    /** The latest dialog or bottom sheet shown. */
    fun dialog() = ShadowDialog.getLatestDialog()!!.also { assertTrue(it.isShowing) }

    fun sheetText(id: Int) = dialog().findViewById<TextView>(id).text.toString()

    fun confirmSheet() = click(dialog().findViewById(R.id.button))

    fun confirmAlert() = click((dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

    /** Answers the activity started for a result (a document picker, the sign-in) with data. */
    fun answer(resultCode: Int, data: Intent?) {
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, resultCode, data)
        idle()
    }

    /** A restore confirmed on the result sheet restarts the app on the restored data. */
    fun assertRestarted() {
        assertTrue(activity.isFinishing)
        assertEquals(BaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

internal fun decode(text: String) = String(Base64.decode(text, Base64.DEFAULT))

@RunWith(RobolectricTestRunner::class)
class LocalBackupsTest {

    private lateinit var screen: BackupsScreen

    @Before
    fun openBackupsWithTwoSubscriptions() {
        screen = BackupsScreen()
        screen.save("Netflix", "Spotify")
        screen.open()
    }

    private fun create(): File {
        screen.click(screen.fragment.binding.backupsLocalDeviceBackup)
        return File(screen.activity.filesDir, "Backups").listFiles()!!.single()
    }

    private fun button(row: View, id: Int) = row.findViewById<View>(id)

    @Test
    fun createWritesTheEncodedSubscriptionsAndListsTheBackup() {
        assertFalse(screen.fragment.binding.backupsLocalDeviceDelete.isShown)

        val file = create()

        assertTrue(file.name.matches(Regex("backup_\\d+\\.txt")))
        val json = decode(file.readText())
        assertTrue(json.contains("\"Netflix\"") && json.contains("\"Spotify\"") && json.contains(file.name))
        assertEquals(1, screen.rows().size)
        assertTrue(screen.fragment.binding.backupsLocalDeviceDelete.isShown)
    }

    @Test
    fun theListShowsTheNewestBackupFirst() {
        val older = create()
        Thread.sleep(5)
        screen.click(screen.fragment.binding.backupsLocalDeviceBackup)
        val newer = File(screen.activity.filesDir, "Backups").listFiles()!!.single { it != older }

        assertEquals(2, screen.rows().size)
        assertEquals(listOf(newer.name, older.name), screen.fragment.localAdapter.items.map { it.fileName })
    }

    @Test
    fun createWithNoSubscriptionsShowsTheErrorSheet() {
        screen.subscriptions.clear()

        screen.click(screen.fragment.binding.backupsLocalDeviceBackup)

        assertEquals(screen.activity.getString(R.string.settings_backup_create_error_title), screen.sheetText(R.id.dialogWarningTitle))
        assertTrue(File(screen.activity.filesDir, "Backups").listFiles().isNullOrEmpty())
    }

    @Test
    fun restoreBringsBackExactlyTheBackedUpSubscriptions() {
        create()
        screen.subscriptions.delete(screen.subscriptions.all.first { it.title == "Spotify" })
        screen.save("Added later")

        screen.click(button(screen.rows().single(), R.id.item_backup_restore))
        assertTrue(screen.sheetText(R.id.description).contains("Netflix"))
        screen.confirmSheet()

        assertEquals(listOf("Netflix", "Spotify"), screen.titles())
        screen.assertRestarted()
    }

    @Test
    fun deleteRemovesTheFileAndEmptiesTheList() {
        create()

        screen.click(button(screen.rows().single(), R.id.item_backup_delete))
        screen.confirmAlert()

        assertTrue(File(screen.activity.filesDir, "Backups").listFiles()!!.isEmpty())
        assertEquals(0, screen.fragment.localAdapter.itemCount)
        assertFalse(screen.fragment.binding.backupsLocalDevicePlaceholder.isShown)
        assertFalse(screen.fragment.binding.backupsLocalDeviceDelete.isShown)
    }

    // A document the user picks in the system file picker, served by Robolectric's content resolver.
    private val document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Abackup.txt")

    private fun pick(text: String) {
        shadowOf(screen.activity.contentResolver).registerInputStream(document, ByteArrayInputStream(text.toByteArray()))
        screen.click(screen.fragment.binding.backupsLocalDeviceExport)
        screen.answer(Activity.RESULT_OK, Intent().setData(document))
    }

    @Test
    fun exportWritesTheBackupToThePickedDocument() {
        val backup = create()
        val written = ByteArrayOutputStream()
        shadowOf(screen.activity.contentResolver).registerOutputStream(document, written)

        screen.click(button(screen.rows().single(), R.id.item_backup_export))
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
        screen.confirmSheet()

        assertEquals(listOf("Netflix", "Spotify"), screen.titles())
        screen.assertRestarted()
    }

    @Test
    fun importingAMalformedFileShowsTheErrorSheet() {
        pick("not a backup {")

        assertEquals(screen.activity.getString(R.string.settings_backup_toast_eror_title), screen.sheetText(R.id.dialogWarningTitle))
        assertEquals(listOf("Netflix", "Spotify"), screen.titles())
        assertFalse(screen.activity.isFinishing)
    }
}
