package com.ixnenia.solnolix

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import app.injection.AppComponent
import app.subscriptions.SubscriptionUtils
import app.subscriptions.ui.SubscriptionAdapter
import com.ixnenia.solnolix.base.BaseActivity
import com.ixnenia.solnolix.screens.other_apps_fragment.OtherAppsFragment
import com.ixnenia.solnolix.screens.premium_fragment.PremiumFragment
import com.ixnenia.solnolix.screens.settings_fragments.BackupsSettingsFragment
import com.ixnenia.solnolix.screens.settings_fragments.ManageRemindersFragment
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A started BaseActivity driven through its views, as a user drives it. */
internal class UiDriver(intent: Intent? = null) {

    val activity: BaseActivity = (if (intent == null) Robolectric.buildActivity(BaseActivity::class.java)
    else Robolectric.buildActivity(BaseActivity::class.java, intent)).setup().get()
    val component = (activity.application as Solnolix).generatedComponent() as AppComponent
    val preferences = component.createPreferencesStore().preferences

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets background work and the fake clock move on until [done] holds. */
    fun until(done: () -> Boolean) {
        val deadline = System.nanoTime() + 20_000_000_000L
        while (!done()) {
            check(System.nanoTime() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    inline fun <reified T> current(): T {
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_navigation) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    fun openSettings(): SettingsFragment {
        activity.controller.navigate(R.id.settingsFragment)
        idle()
        return current()
    }

    fun click(view: View): UiDriver {
        view.performClick()
        idle()
        return this
    }

    fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    fun choose(position: Int, settle: Boolean = true) {
        val list = dialog().listView
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        if (settle) idle()
    }

    fun startedIntent(): Intent = shadowOf(activity.application).nextStartedActivity

    fun save(vararg titles: String) = titles.map { title ->
        SubscriptionUtils.createDefaultSubscription().apply { this.title = title }.also { component.createRepository().repository.add(it) }
    }
}

internal fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun appThemeChoosesTheDarkModeAppliesItAndShowsIt() {
        val ui = UiDriver()
        val settings = ui.openSettings()
        assertEquals("Light", settings.binding.settingsDarkModeSummary.text)

        // Checked before the looper runs the activity re-creation that the new night mode asks for.
        ui.click(settings.binding.settingsAppTheme).choose(1, settle = false)

        assertEquals(1, ui.preferences.getInt("general_dark_mode", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("Dark", settings.binding.settingsDarkModeSummary.text)
    }

    @Test
    fun darkModeChoicesMapToNightModesAndLabels() {
        val ui = UiDriver()
        val helper = ui.activity.settingsLoader
        val expected = listOf(
            Triple(0, AppCompatDelegate.MODE_NIGHT_NO, R.string.settings_dark_mode_light),
            Triple(1, AppCompatDelegate.MODE_NIGHT_YES, R.string.settings_dark_mode_dark),
            Triple(2, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, R.string.settings_dark_mode_automatic)
        )
        for ((stored, nightMode, label) in expected) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
            ui.preferences.edit().putInt("general_dark_mode", stored).commit()
            helper.setLightStatusBarMode(ui.activity)
            assertEquals(nightMode, AppCompatDelegate.getDefaultNightMode())
            assertEquals(label, helper.getDarkModeLabel())
        }
        // The total-expenses choice does not move the dark-mode label.
        ui.preferences.edit().putInt("general_dark_mode", 1).putInt("currencies_total_expenses", 0).commit()
        assertEquals(R.string.settings_dark_mode_dark, helper.getDarkModeLabel())
    }

    @Test
    fun sortOrderChoicePersistsAndOrdersTheList() {
        val ui = UiDriver()
        ui.save("Beta", "Alpha")
        ui.preferences.edit().putInt("subscriptions_sort_order", 3).commit()
        val settings = ui.openSettings()
        assertEquals("By price, lowest first", settings.binding.settingsSortOrderSummary.text)

        ui.click(settings.binding.settingsSortOrder).choose(0)
        assertEquals(0, ui.preferences.getInt("subscriptions_sort_order", -1))
        assertEquals("By name", settings.binding.settingsSortOrderSummary.text)

        ui.activity.onBackPressed()
        ui.idle()
        val list = ui.current<SubscriptionsFragment>()
        ui.until { (list.binding.subscriptionsList.adapter as SubscriptionAdapter?)?.subscriptions?.size == 2 }
        assertEquals(listOf("Alpha", "Beta"), (list.binding.subscriptionsList.adapter as SubscriptionAdapter).subscriptions.map { it.title })
    }

    @Test
    fun sortOrderLabelsFollowTheStoredOrder() {
        val ui = UiDriver()
        val labels = listOf(
            R.string.settings_sort_order_by_name, R.string.settings_sort_order_by_payment_date,
            R.string.settings_sort_order_by_price, R.string.settings_sort_order_by_payment_short_time
        )
        labels.forEachIndexed { stored, label ->
            ui.preferences.edit().putInt("subscriptions_sort_order", stored).commit()
            assertEquals(label, ui.activity.settingsLoader.getSortOrderLabel())
        }
    }

    @Test
    fun totalExpensesChoicePersistsAndShowsOnTheList() {
        val ui = UiDriver()
        val settings = ui.openSettings()

        ui.click(settings.binding.settingsTotalExpenses).choose(0)
        assertEquals(0, ui.preferences.getInt("currencies_total_expenses", -1))
        assertEquals("Total per week", settings.binding.settingsTotalExpensesSummary.text)

        ui.activity.onBackPressed()
        ui.idle()
        val list = ui.current<SubscriptionsFragment>()
        ui.until { list.binding.subscriptionsTotalTitle.text == "Total per week" }
    }

    @Test
    fun promotionalSwitchFlipsAndTheStoredChoiceFollowsBothWays() {
        val ui = UiDriver()
        val settings = ui.openSettings()
        val row = settings.binding.settingsPromotionalNotifications
        assertFalse(settings.binding.settingsPromotionalNotificationsSwitch.isChecked)

        ui.click(row)
        assertTrue(settings.binding.settingsPromotionalNotificationsSwitch.isChecked)
        assertTrue(ui.preferences.getBoolean("general_promotional_notifications", false))

        ui.click(row)
        assertFalse(settings.binding.settingsPromotionalNotificationsSwitch.isChecked)
        assertFalse(ui.preferences.getBoolean("general_promotional_notifications", true))
    }

    @Test
    fun clearStorageAfterConfirmingLeavesNoSubscriptionsAndDefaultSettings() {
        val ui = UiDriver()
        ui.save("Music", "Video")
        ui.preferences.edit().putInt("subscriptions_sort_order", 2).putBoolean("general_promotional_notifications", true).commit()
        val settings = ui.openSettings()
        assertEquals("By price", settings.binding.settingsSortOrderSummary.text)

        ui.click(settings.binding.settingsExportSubscriptions)
        ui.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ui.until { settings.binding.settingsSortOrderSummary.text == "By name" }

        assertTrue(ui.component.createRepository().repository.all.isEmpty())
        assertTrue(ui.preferences.all.isEmpty())
        assertFalse(settings.binding.settingsPromotionalNotificationsSwitch.isChecked)
    }

    @Test
    fun feedbackStartsAnEmailToTheAddressAndATelegramLink() {
        val ui = UiDriver()
        val mail = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail.app"; name = "Compose" } }
        shadowOf(ui.activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail)
        val settings = ui.openSettings()

        ui.click(settings.binding.settingsContact)
        ui.click(ui.dialog().findViewById(R.id.fragment_settings_email)!!)
        val email = ui.startedIntent()
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("support@developer.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("\n\nModel: "))

        ui.click(settings.binding.settingsContact)
        ui.click(ui.dialog().findViewById(R.id.fragment_settings_telegram)!!)
        val telegram = ui.startedIntent()
        assertEquals(Intent.ACTION_VIEW, telegram.action)
        assertEquals("https://t.me/example_channel", telegram.dataString)
    }

    @Test
    fun rowsOpenTheirScreensAndLinks() {
        val ui = UiDriver()
        var settings = ui.openSettings()

        ui.click(settings.binding.settingsReminders)
        assertTrue(ui.current<Any>() is ManageRemindersFragment)
        assertEquals("Manage reminders", ui.activity.binding!!.containerToolbar.title)
        ui.activity.onBackPressed(); ui.idle()

        settings = ui.current()
        ui.click(settings.binding.settingsRate)
        assertTrue(ui.current<Any>() is BackupsSettingsFragment)
        ui.activity.onBackPressed(); ui.idle()

        settings = ui.current()
        ui.click(settings.binding.settingsDarkModeInfo)
        assertTrue(ui.current<Any>() is OtherAppsFragment)
        ui.activity.onBackPressed(); ui.idle()

        // The premium-marked rows stay locked and lead to the premium offer.
        settings = ui.current()
        assertFalse(settings.binding.settingsLightStatusBarTitle.isEnabled)
        ui.click(settings.binding.settingsLightStatusBar)
        assertTrue(ui.current<Any>() is PremiumFragment)
        ui.activity.onBackPressed(); ui.idle()

        settings = ui.current()
        ui.click(settings.binding.settingsHelp)
        assertEquals("https://developer.example/solnolix/faq", ui.startedIntent().dataString)
        ui.click(settings.binding.settingsShare)
        assertEquals("https://crwd.in/example-project", ui.startedIntent().dataString)
    }
}
