/*
 * Tests of the subscriptions list, mostly on three saved subscriptions in EUR, USD and GBP with
 * monthly, yearly and weekly cycles. They cover the rows and their order, the converted total and
 * its period button, the sort sheet and its stored choice, the long-press sheet's delete and open
 * actions, the empty state, the way to settings and the sale banner. Rows are read after a forced
 * layout, so only the RecyclerView children that fit on screen count.
 */
package com.ixnenia.solnolix

import android.view.View
import android.widget.RadioGroup
import app.settings.SubscriptionSortOrder
import com.ixnenia.solnolix.database.data.BillingCycle
import com.ixnenia.solnolix.databinding.SubscriptionItemBinding
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionsScreenTest {

    // In USD a month (a month taken as 4 weeks): 9.99 EUR / 0.91 = 10.98, 120 / 12 = 10, 2.5 GBP / 0.79 * 4 = 12.66.
    private val netflix = subscription("Netflix", 9.99, "EUR", BillingCycle.MONTHLY, billInDays = 3)
    private val apple = subscription("Apple", 120.0, "USD", BillingCycle.YEARLY, billInDays = 20)
    private val spotify = subscription("Spotify", 2.5, "GBP", BillingCycle.WEEKLY, billInDays = 10)

    /**
     * Each call saves the three subscriptions before its activity starts, so the first load
     * already holds them.
     */
    private fun threeSaved() = UiDriver(netflix, apple, spotify)

    /**
     * Returns the total's period title and price text as one pair, which the tests compare whole.
     */
    private fun UiDriver.total() = list.binding.subscriptionsTotalTitle.text.toString() to list.binding.subscriptionsTotalPrice.text.toString()

    /**
     * Opens the sort sheet and reads which radio is checked; the sheet stays open for the caller.
     */
    private fun UiDriver.sortSheetChoice(): Int {
        click(list.binding.subscriptionsButtonRow)
        return dialog().findViewById<RadioGroup>(R.id.dialog_sort_mode_group)!!.checkedRadioButtonId
    }

    /** Long-presses a row and taps an action on the sheet that opens. */
    private fun UiDriver.pickOnTheSheetOfRow(row: Int, action: Int) {
        // performLongClick returns true only if a listener handled it, so a row without a
        // long-press handler fails here.
        assertTrue(rows()[row].performLongClick())
        idle()
        click(dialog().findViewById(action))
    }

    @Test
    fun listShowsTheSavedSubscriptionsByNameWithTheirPrices() {
        val screen = threeSaved()

        // No order is stored, so the list is sorted by name.
        assertEquals(listOf("Apple", "Netflix", "Spotify"), screen.shownTitles())
        // Row 1 in name order is the EUR row, priced in its own currency rather than converted.
        assertEquals("€9.99", SubscriptionItemBinding.bind(screen.rows()[1]).subscriptionPrice.text.toString())
        assertTrue(screen.list.binding.subscriptionsList.isShown)
        assertFalse(screen.activity.findViewById<View>(R.id.subscriptions_empty_text).isShown)
    }

    @Test
    fun totalIsShownPerMonthAndTheModeButtonCyclesYearWeekMonth() {
        val screen = threeSaved()
        val button = screen.list.binding.subscriptionsButtonScreen
        fun title(id: Int) = screen.activity.getString(id)

        // By the comment above, a month is 10.98 + 10 + 12.66 = 33.64. A year of 12 months is
        // 403.63 and a week of a quarter month is 8.41. The shown 33.7, 403.7 and 8.5 are each of
        // these rounded up to a tenth.
        assertEquals(title(R.string.price_per_month) to "\u2248 $33.7", screen.total())
        screen.click(button)
        assertEquals(title(R.string.price_per_year) to "\u2248 $403.7", screen.total())
        screen.click(button)
        assertEquals(title(R.string.price_per_week) to "\u2248 $8.5", screen.total())
        screen.click(button)
        // Week goes back to month, so the button cycles through three modes.
        assertEquals(title(R.string.price_per_month) to "\u2248 $33.7", screen.total())
    }

    @Test
    fun choosingAnotherOrderInTheSheetReSortsTheListAndPersists() {
        val screen = threeSaved()
        assertEquals(R.id.dialog_sort_mode_radio_title_az, screen.sortSheetChoice())
        val sheet = screen.dialog()

        // This radio stores PRICE_ASC, checked below. The raw prices 2.5, 9.99 and 120 give the
        // GBP, EUR, USD order, while converted monthly amounts would put the USD row first.
        screen.click(sheet.findViewById(R.id.dialog_sort_mode_radio_cancel_date)!!)

        // Picking a radio closes the sheet.
        assertFalse(sheet.isShowing)
        screen.until { screen.shownTitles() == listOf("Spotify", "Netflix", "Apple") }

        // A next start reads the stored order and the sheet shows it as chosen.
        val next = UiDriver()
        // No polling is needed here: the new UiDriver's init has already waited for its list to
        // load.
        assertEquals(listOf("Spotify", "Netflix", "Apple"), next.shownTitles())
        assertEquals(SubscriptionSortOrder.PRICE_ASC, next.list.preferencesHandler.subscriptionsSortOrder)
        assertEquals(R.id.dialog_sort_mode_radio_cancel_date, next.sortSheetChoice())
    }

    @Test
    fun deletingTheSecondRowRemovesThatSubscriptionAndItsShareOfTheTotal() {
        val screen = threeSaved()

        // Row 1 in name order is the EUR row.
        screen.pickOnTheSheetOfRow(1, R.id.sheet_more_delete)

        // The list drops the row at once, while the repository is polled below because the delete
        // reaches it later.
        assertEquals(listOf("Apple", "Spotify"), screen.shownTitles())
        screen.until { screen.subscriptions.all.size == 2 }
        assertEquals(listOf("Apple", "Spotify"), screen.titles())
        // What is left is 10 + 12.66 = 22.66 a month, shown as 22.7; a year of 12 months gives
        // 271.9.
        assertEquals(screen.activity.getString(R.string.price_per_month) to "\u2248 $22.7", screen.total())
        // The mode button counts what is left too.
        screen.click(screen.list.binding.subscriptionsButtonScreen)
        assertEquals(screen.activity.getString(R.string.price_per_year) to "\u2248 $271.9", screen.total())
    }

    @Test
    fun withNoneSavedTheEmptyStateShows() {
        val screen = UiDriver()

        assertTrue(screen.activity.findViewById<View>(R.id.subscriptions_empty_text).isShown)
        assertFalse(screen.list.binding.subscriptionsList.isShown)
        // With nothing saved, the total is still shown, as $0 a month.
        assertEquals(screen.activity.getString(R.string.price_per_month) to "\u2248 $0", screen.total())
    }

    @Test
    fun theSheetOfALongPressedRowOpensItForEditing() {
        val screen = threeSaved()

        screen.pickOnTheSheetOfRow(2, R.id.sheet_more_open)

        // Row 2 in name order is the GBP weekly row, so the destination now shown must carry that
        // subscription's uuid as its argument.
        assertEquals(spotify.uuid, screen.current<androidx.fragment.app.Fragment>().requireArguments().getString("NAVIGATION_ADD_SUBSCRIPTION_ID"))
    }

    @Test
    fun settingsOpensSettingsUnderItsTitle() {
        val screen = UiDriver()
        screen.openSettings()
        // Back on the list, which hides the toolbar; the next destination shows it again.
        screen.activity.onBackPressed()
        screen.idle()

        // The second openSettings starts from the list again, after the back press.
        assertTrue(screen.openSettings() is SettingsFragment)
        val toolbar = screen.activity.binding!!.containerToolbar
        assertTrue(toolbar.isShown)
        assertEquals(screen.activity.getString(R.string.fragment_settings_title), toolbar.title)
    }

    @Test
    fun theSaleBannerShowsWhenRemoteConfigSaysSo() {
        val screen = UiDriver()
        assertFalse(screen.list.binding.subscriptionsLayoutSale.isShown)

        // The config server turns the sale on (the stand-in has no server, so the value is set here);
        // the list reads it when its view is made again.
        val config = screen.list.salesConfig.remoteConfig
        @Suppress("UNCHECKED_CAST")
        val values = config.javaClass.getDeclaredField("values").apply { isAccessible = true }.get(config) as HashMap<String, String>
        values["sale_promotion_enabled"] = "true"
        // Going to the info screen and popping back is what rebuilds the list's view.
        screen.click(screen.list.binding.subscriptionsButtonInfo)
        screen.activity.controller.popBackStack()
        screen.idle()

        assertTrue(screen.list.binding.subscriptionsLayoutSale.isShown)
    }
}
