/*
 * Robolectric tests that use a UiDriver on the list to open settings with a click, pick choices in
 * its dialogs or toggle its rows. Each choice is then checked in three places that must agree: the
 * stored preference under its key, the summary the row shows, and what the list does with it after
 * going back. AppCompatDelegate holds the default night mode for the whole process, not for one
 * activity, so it is reset after every test.
 */
package com.ixnenia.solnolix

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.ixnenia.solnolix.screens.premium_fragment.PremiumFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun appThemeChoosesTheDarkModeAppliesItAndShowsIt() {
        val ui = UiDriver()
        val settings = ui.openSettings()
        // With nothing stored, the row reads Light.
        assertEquals("Light", settings.binding.settingsDarkModeSummary.text)

        // Checked before the looper runs the activity re-creation that the new night mode asks for.
        ui.click(settings.binding.settingsAppTheme).choose("Dark", settle = false)

        // Dark is stored as 1, the same code that the mapping test below pairs with
        // MODE_NIGHT_YES.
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
            // Setting UNSPECIFIED first means that a mode applyDarkMode failed to set would show
            // as UNSPECIFIED, not as the mode left by the previous round.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
            ui.preferences.edit().putInt("general_dark_mode", stored).commit()
            helper.applyDarkMode(ui.activity)
            assertEquals(nightMode, AppCompatDelegate.getDefaultNightMode())
            // The label comes from the same stored value: 0, 1 and 2 give the light, dark and
            // automatic strings.
            assertEquals(label, helper.getDarkModeLabel())
        }
        // The total-expenses choice does not move the dark-mode label.
        ui.preferences.edit().putInt("general_dark_mode", 1).putInt("currencies_total_expenses", 0).commit()
        assertEquals(R.string.settings_dark_mode_dark, helper.getDarkModeLabel())
    }

    @Test
    fun sortOrderChoicePersistsAndOrdersTheList() {
        val ui = UiDriver()
        // They are saved as Beta and then Alpha, so only sorting by name can put Alpha first.
        ui.save("Beta", "Alpha")
        // Order code 1 reads as By next payment; choosing By name below must then store 0.
        ui.preferences.edit().putInt("subscriptions_sort_order", 1).commit()
        val settings = ui.openSettings()
        assertEquals("By next payment", settings.binding.settingsSortOrderSummary.text)

        ui.click(settings.binding.settingsSortOrder).choose("By name")
        // The default of -1 is not a stored code, so reading 0 proves a write rather than a
        // missing key.
        assertEquals(0, ui.preferences.getInt("subscriptions_sort_order", -1))
        assertEquals("By name", settings.binding.settingsSortOrderSummary.text)

        ui.activity.onBackPressed()
        ui.idle()
        // The list reloads on a background dispatcher after the back press, so the test polls for
        // the order instead of reading it once.
        ui.until { ui.shownTitles() == listOf("Alpha", "Beta") }
    }

    @Test
    fun totalExpensesChoicePersistsAndShowsOnTheList() {
        val ui = UiDriver()
        val settings = ui.openSettings()

        ui.click(settings.binding.settingsTotalExpenses).choose("Total per week")
        // Total per week is stored as 0; the -1 default again tells a write apart from an absent
        // key.
        assertEquals(0, ui.preferences.getInt("currencies_total_expenses", -1))
        assertEquals("Total per week", settings.binding.settingsTotalExpensesSummary.text)

        ui.activity.onBackPressed()
        ui.idle()
        // The total's title changes only once the reloaded list has read the new mode, hence the
        // polling.
        ui.until { ui.list.binding.subscriptionsTotalTitle.text == "Total per week" }
    }

    @Test
    fun promotionalSwitchFlipsAndTheStoredChoiceFollowsBothWays() {
        val ui = UiDriver()
        val settings = ui.openSettings()
        val row = settings.binding.settingsPromotionalNotifications
        assertFalse(settings.binding.settingsPromotionalNotificationsSwitch.isChecked)

        // A click on the whole row, not on the switch itself, flips the switch.
        ui.click(row)
        assertTrue(settings.binding.settingsPromotionalNotificationsSwitch.isChecked)
        // Each read uses the opposite of the expected value as its default, so a key that was
        // never written fails the check.
        assertTrue(ui.preferences.getBoolean("general_promotional_notifications", false))

        ui.click(row)
        assertFalse(settings.binding.settingsPromotionalNotificationsSwitch.isChecked)
        assertFalse(ui.preferences.getBoolean("general_promotional_notifications", true))
    }

    @Test
    fun clearStorageAfterConfirmingLeavesNoSubscriptionsAndDefaultSettings() {
        val ui = UiDriver()
        ui.save("Music", "Video")
        // Every key gets a non-default value, so the reset shows on each one; a stored 2 reads as
        // By price and as Total per year.
        ui.preferences.edit().putInt("subscriptions_sort_order", 2).putInt("currencies_total_expenses", 2).putBoolean("general_promotional_notifications", true).commit()
        val settings = ui.openSettings()
        assertEquals("By price", settings.binding.settingsSortOrderSummary.text)
        assertEquals("Total per year", settings.binding.settingsTotalExpensesSummary.text)

        ui.click(settings.binding.settingsExportSubscriptions)
        ui.confirm()
        // The clearing finishes off the main looper, so the test waits for the sort summary to
        // fall back to By name.
        ui.until { settings.binding.settingsSortOrderSummary.text == "By name" }

        assertTrue(ui.subscriptions.all.isEmpty())
        // The keys are not just reset: every one of them is gone from the preferences.
        assertTrue(ui.preferences.all.isEmpty())
        assertFalse(settings.binding.settingsPromotionalNotificationsSwitch.isChecked)
        // The row shows the mode that the list now uses.
        assertEquals("Total per month", settings.binding.settingsTotalExpensesSummary.text)
    }

    @Test
    fun feedbackStartsAnEmailToTheAddressAndATelegramLink() {
        val ui = UiDriver()
        val mail = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail.app"; name = "Compose" } }
        // Registering an activity for SENDTO on mailto: lets Robolectric's package manager resolve
        // the email intent.
        shadowOf(ui.activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail)
        val settings = ui.openSettings()

        ui.click(settings.binding.settingsContact)
        // The contact row opens a dialog with one view per channel; this view composes an email.
        ui.click(ui.dialog().findViewById<View>(R.id.fragment_settings_email))
        val email = ui.startedIntent()
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("support@developer.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // The body starts with two empty lines, then the device model.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("\n\nModel: "))

        ui.click(settings.binding.settingsContact)
        // The second view in the same dialog starts a VIEW intent on the channel's web link.
        ui.click(ui.dialog().findViewById<View>(R.id.fragment_settings_telegram))
        val telegram = ui.startedIntent()
        assertEquals(Intent.ACTION_VIEW, telegram.action)
        assertEquals("https://t.me/example_channel", telegram.dataString)
    }

    @Test
    fun linkRowsOpenTheirPagesAndTheLockedRowLeadsToPremium() {
        val ui = UiDriver()
        val settings = ui.openSettings()

        ui.click(settings.binding.settingsHelp)
        // startedIntent takes the next started activity off the shadow's queue, so each click is
        // checked against its own intent.
        assertEquals("https://developer.example/solnolix/faq", ui.startedIntent().dataString)
        ui.click(settings.binding.settingsShare)
        assertEquals("https://crwd.in/example-project", ui.startedIntent().dataString)

        // The premium-marked row stays locked and leads to the premium offer.
        assertFalse(settings.binding.settingsLightStatusBarTitle.isEnabled)
        ui.click(settings.binding.settingsLightStatusBar)
        // current reads the navigation host's primary fragment, which is the destination now
        // shown.
        assertTrue(ui.current<Any>() is PremiumFragment)
    }
}
