package com.ixnenia.solnolix

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.injection.AppComponent
import app.subscriptions.SubscriptionUtils
import app.subscriptions.convertToUsd
import com.ixnenia.solnolix.database.data.Bill
import com.ixnenia.solnolix.database.data.BillingCycle
import com.ixnenia.solnolix.database.data.Reminder
import com.ixnenia.solnolix.database.data.Subscription
import java.util.Calendar
import java.util.UUID
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    private val app = ApplicationProvider.getApplicationContext<Solnolix>()
    private val component = app.generatedComponent() as AppComponent

    private fun subscription(title: String, price: Double, currency: String, nextBill: Long) =
        SubscriptionUtils.createDefaultSubscription().apply {
            this.title = title
            this.price = price
            this.currency = currency
            this.nextBill = nextBill
        }

    private fun midnight(year: Int, month: Int, day: Int): Long =
        Calendar.getInstance().apply { clear(); set(year, month, day) }.timeInMillis

    private fun titleInFile(uuid: String): String? {
        val file = app.getDatabasePath("subscriptions")
        val db = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        try {
            db.rawQuery("SELECT title FROM Subscription WHERE uuid = ?", arrayOf(uuid)).use {
                return if (it.moveToFirst()) it.getString(0) else null
            }
        } finally {
            db.close()
        }
    }

    @Test
    fun subscriptionIsSavedReadUpdatedAndDeletedInTheDatabaseFile() {
        val useCase = component.createRepository()
        val saved = subscription("Netflix", 9.99, "EUR", 0L)
        useCase.repository.add(saved)
        assertEquals("Netflix", titleInFile(saved.uuid))

        val read = useCase.getSubscription(saved.uuid)
        assertEquals(9.99, read.price, 0.0)
        assertEquals("EUR", read.currency)
        assertTrue(read.isReminderEnabled)
        assertEquals(BillingCycle.MONTHLY, read.billingCycle)

        read.title = "Netflix Premium"
        read.bills.add(Bill(9.99, 1L))
        useCase.updateSubscription(read)
        assertEquals("Netflix Premium", titleInFile(saved.uuid))
        assertEquals(1, useCase.getSubscription(saved.uuid).bills.size)

        useCase.repository.delete(read)
        assertFalse(useCase.repository.exists(saved.uuid))
        assertNull(titleInFile(saved.uuid))
    }

    private fun awaitCatalogueWork(excluding: Set<UUID>): WorkInfo {
        val workManager = WorkManager.getInstance(app)
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val info = workManager.getWorkInfosForUniqueWork("WORKER_PRE_POPULATE_BUNDLED").get()
                .firstOrNull { it.id !in excluding }
            if (info != null && info.state.isFinished) return info
            Thread.sleep(20)
        }
        throw AssertionError("catalogue work did not finish")
    }

    private fun catalogueSize(): Int {
        var size = 0
        // The catalogue database allows no queries on the main thread.
        thread { size = component.bundledRepositoryProvider.get().getBundledSubscriptions().size }.join()
        return size
    }

    @Test
    fun catalogueIsSeededOnceAcrossTwoStarts() {
        val first = awaitCatalogueWork(emptySet())
        assertEquals(WorkInfo.State.SUCCEEDED, first.state)
        assertEquals(40, catalogueSize())

        // A second start enqueues the seeding work again; it finds the catalogue filled.
        app.onCreate()
        assertEquals(WorkInfo.State.SUCCEEDED, awaitCatalogueWork(setOf(first.id)).state)
        assertEquals(40, catalogueSize())
    }

    @Test
    fun sortOrdersFollowThePreference() {
        val useCase = component.createRepository()
        // 10 EUR is more in USD than 10.50 USD at the bundled rate, though its number is lower.
        useCase.repository.add(subscription("Beta", 10.0, "EUR", 100L))
        useCase.repository.add(subscription("Alpha", 10.5, "USD", 300L))
        useCase.repository.add(subscription("Gamma", 1.0, "USD", 200L))
        val preferences = component.createPreferencesStore().preferences

        val expected = listOf(
            listOf("Alpha", "Beta", "Gamma"),
            listOf("Beta", "Gamma", "Alpha"),
            listOf("Beta", "Alpha", "Gamma"),
            listOf("Gamma", "Alpha", "Beta")
        )
        expected.forEachIndexed { order, titles ->
            preferences.edit().putInt("subscriptions_sort_order", order).commit()
            assertEquals(titles, useCase.sortedSubscriptions.map { it.title })
        }
    }

    @Test
    fun euroPriceIsConvertedToUsdWithTheBundledRate() {
        val rates = component.currencyRepositoryProvider.get()
        val rate = rates.currenciesHolder.currencies.single { it.code == "EUR" }.rate
        assertEquals(9.1 / rate, convertToUsd(subscription("Spotify", 9.1, "EUR", 0L), rates), 1e-9)
        assertEquals(9.1, convertToUsd(subscription("Spotify", 9.1, "USD", 0L), rates), 0.0)
        assertEquals("€5", rates.format("EUR", "5"))
    }

    @Test
    fun nextBillMovesOneCycleOnAndClampsTheDay() {
        val calculator = component.createSettingsStore()
        val weekly = subscription("W", 1.0, "USD", midnight(2024, Calendar.JANUARY, 31)).apply { billingCycle = BillingCycle.WEEKLY }
        assertEquals(midnight(2024, Calendar.FEBRUARY, 7), calculator.nextBillingDate(weekly))

        val monthly = subscription("M", 1.0, "USD", midnight(2024, Calendar.JANUARY, 31) + 15 * 3_600_000L)
        assertEquals(midnight(2024, Calendar.FEBRUARY, 29), calculator.nextBillingDate(monthly))

        val yearly = subscription("Y", 1.0, "USD", midnight(2024, Calendar.FEBRUARY, 29)).apply { billingCycle = BillingCycle.YEARLY }
        assertEquals(midnight(2025, Calendar.FEBRUARY, 28), calculator.nextBillingDate(yearly))
    }

    @Test
    fun remindersAreFilteredByBillingCycle() {
        assertEquals(
            listOf(Reminder.NEVER, Reminder.ONE_DAY, Reminder.TWO_DAYS, Reminder.THREE_DAYS),
            Reminder.getRemindersListFiltered(BillingCycle.WEEKLY)
        )
        assertEquals(Reminder.values().toList() - Reminder.ONE_MONTH, Reminder.getRemindersListFiltered(BillingCycle.MONTHLY))
        assertEquals(Reminder.values().toList(), Reminder.getRemindersListFiltered(BillingCycle.YEARLY))
    }
}
