/*
 * Checks the data layer directly, without screens: the subscription repository against its
 * database file, the sort orders, currency conversion, next-bill dates and reminder choices. The
 * repository and the other services come from the test's app component, and subscriptions come
 * from a helper. The tests rely on that helper's defaults: a monthly cycle, enabled reminders, and
 * a currency that converts to USD unchanged. Dates are built as local midnights so that expected
 * and computed bill times compare exactly.
 */
package com.ixnenia.solnolix

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.subscriptions.convertToUsd
import com.ixnenia.solnolix.database.data.Bill
import com.ixnenia.solnolix.database.data.BillingCycle
import com.ixnenia.solnolix.database.data.Reminder
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    private val component = appComponent()

    /**
     * clear() zeroes every field, the time of day included, before the date is set; month is
     * Calendar's zero-based constant, so JANUARY is 0.
     */
    private fun midnight(year: Int, month: Int, day: Int): Long =
        Calendar.getInstance().apply { clear(); set(year, month, day) }.timeInMillis

    /**
     * Reads the title straight from the database file, read-only, to prove that a change reached
     * disk; returns null when no row has the uuid.
     */
    private fun titleInFile(uuid: String): String? {
        val file = ApplicationProvider.getApplicationContext<Solnolix>().getDatabasePath("subscriptions")
        val db = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        try {
            db.rawQuery("SELECT title FROM Subscription WHERE uuid = ?", arrayOf(uuid)).use {
                return if (it.moveToFirst()) it.getString(0) else null
            }
        } finally {
            // Closed in finally so a failing query does not leave the file open for the next read.
            db.close()
        }
    }

    @Test
    fun subscriptionIsSavedReadUpdatedAndDeletedInTheDatabaseFile() {
        val useCase = component.createRepository()
        val saved = subscription("Netflix", 9.99, "EUR")
        useCase.repository.add(saved)
        assertEquals("Netflix", titleInFile(saved.uuid))

        val read = useCase.getSubscription(saved.uuid)
        assertEquals(9.99, read.price, 0.0)
        assertEquals("EUR", read.currency)
        // The enabled reminder and the monthly cycle come from the helper's defaults, not from
        // arguments.
        assertTrue(read.isReminderEnabled)
        assertEquals(BillingCycle.MONTHLY, read.billingCycle)

        read.title = "Netflix Premium"
        // The bill list is saved with the update, so reading the subscription again gives one
        // bill.
        read.bills.add(Bill(9.99, 1L))
        useCase.updateSubscription(read)
        assertEquals("Netflix Premium", titleInFile(saved.uuid))
        assertEquals(1, useCase.getSubscription(saved.uuid).bills.size)

        useCase.repository.delete(read)
        assertFalse(useCase.repository.exists(saved.uuid))
        // Both the repository and the file must lose the row.
        assertNull(titleInFile(saved.uuid))
    }

    @Test
    fun sortOrdersFollowThePreference() {
        val useCase = component.createRepository()
        // 10 EUR is more in USD than 10.50 USD at the bundled rate, though its number is lower.
        useCase.repository.add(subscription("Beta", 10.0, "EUR", billInDays = 1))
        useCase.repository.add(subscription("Alpha", 10.5, "USD", billInDays = 3))
        useCase.repository.add(subscription("Gamma", 1.0, "USD", billInDays = 2))
        val preferences = component.createPreferencesStore().preferences

        // The index is the stored sort order. Order 0 sorts by title. Order 1 sorts by next bill,
        // soonest first (1, 2, then 3 days). Order 2 sorts by price in USD, highest first, and
        // order 3 lowest first; in both, Beta's 10 EUR ranks above Alpha's 10.50 USD.
        val expected = listOf(
            listOf("Alpha", "Beta", "Gamma"),
            listOf("Beta", "Gamma", "Alpha"),
            listOf("Beta", "Alpha", "Gamma"),
            listOf("Gamma", "Alpha", "Beta")
        )
        // commit() writes synchronously, and every order passes only if sortedSubscriptions reads
        // the preference again on each access.
        expected.forEachIndexed { order, titles ->
            preferences.edit().putInt("subscriptions_sort_order", order).commit()
            assertEquals(titles, useCase.sortedSubscriptions.map { it.title })
        }
    }

    @Test
    fun euroPriceIsConvertedToUsdWithTheBundledRate() {
        val rates = component.currencyRepositoryProvider.get()
        val rate = rates.currenciesHolder.currencies.single { it.code == "EUR" }.rate
        // Conversion divides the price by the currency's listed rate; a price in the default
        // currency passes through exactly, hence the zero tolerance.
        assertEquals(9.1 / rate, convertToUsd(subscription("Spotify", 9.1, "EUR"), rates), 1e-9)
        assertEquals(9.1, convertToUsd(subscription("Spotify", 9.1), rates), 0.0)
        // Formatting puts the currency's symbol straight before the number, with no space.
        assertEquals("€5", rates.format("EUR", "5"))
    }

    @Test
    fun nextBillMovesOneCycleOnAndClampsTheDay() {
        val calculator = component.createDueDateCalculator()
        val weekly = subscription("W", cycle = BillingCycle.WEEKLY).apply { nextBill = midnight(2024, Calendar.JANUARY, 31) }
        // A weekly cycle adds seven days: 31 January becomes 7 February.
        assertEquals(midnight(2024, Calendar.FEBRUARY, 7), calculator.nextBillingDate(weekly))

        val monthly = subscription("M").apply { nextBill = midnight(2024, Calendar.JANUARY, 31) + 15 * 3_600_000L }
        // 31 January plus 15 hours becomes 29 February 2024 at midnight: the day is clamped to the
        // shorter leap-year month, and the time of day is not kept.
        assertEquals(midnight(2024, Calendar.FEBRUARY, 29), calculator.nextBillingDate(monthly))

        val yearly = subscription("Y", cycle = BillingCycle.YEARLY).apply { nextBill = midnight(2024, Calendar.FEBRUARY, 29) }
        // 29 February 2024 plus one year clamps to 28 February 2025, which has no 29th.
        assertEquals(midnight(2025, Calendar.FEBRUARY, 28), calculator.nextBillingDate(yearly))
    }

    @Test
    fun remindersAreFilteredByBillingCycle() {
        // Weekly offers only the lead times up to three days, monthly drops the one-month choice,
        // and yearly keeps every choice.
        assertEquals(
            listOf(Reminder.NEVER, Reminder.ONE_DAY, Reminder.TWO_DAYS, Reminder.THREE_DAYS),
            Reminder.getRemindersListFiltered(BillingCycle.WEEKLY)
        )
        assertEquals(Reminder.values().toList() - Reminder.ONE_MONTH, Reminder.getRemindersListFiltered(BillingCycle.MONTHLY))
        assertEquals(Reminder.values().toList(), Reminder.getRemindersListFiltered(BillingCycle.YEARLY))
    }
}
