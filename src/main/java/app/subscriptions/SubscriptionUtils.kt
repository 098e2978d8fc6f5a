/*
 * Provides USD price conversion for the comparators, a factory for blank subscriptions, and
 * reminder scheduling through WorkManager. Each subscription has one unique work name built from
 * its uuid, so rescheduling replaces or cancels the earlier reminder instead of adding another.
 */
package app.subscriptions

import android.content.Context
import android.graphics.Color
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.ixnenia.solnolix.database.data.BillingCycle
import com.ixnenia.solnolix.database.data.Category
import com.ixnenia.solnolix.database.data.Reminder
import com.ixnenia.solnolix.database.data.Subscription
import com.ixnenia.solnolix.tools.workers.ReminderWorker
import app.sorting.CurrencyFormatter
import helpers.DueDateCalculator
import java.util.Date
import java.util.Random
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Other currencies are divided by their rate, so a rate means units per dollar; for example, a
 * price of 90 at rate 0.9 gives 100.
 */
fun convertToUsd(subscription: Subscription, usdRates: CurrencyFormatter): Double = when (subscription.currency) {
    "USD" -> subscription.price
    else -> subscription.price / usdRates.getRate(subscription.currency)
}

object SubscriptionUtils {

    /**
     * The new subscription has a random uuid, a zero USD price, a random opaque colour, two
     * timestamps set to now, and monthly billing with a one-day reminder.
     */
    fun createDefaultSubscription() = Subscription(
        UUID.randomUUID().toString(),
        0.0,
        "USD",
        "ic_subscription_unknown",
        "",
        "",
        Category.OTHER,
        Random().run { Color.argb(255, nextInt(256), nextInt(256), nextInt(256)) },
        Date().time,
        Date().time,
        BillingCycle.MONTHLY,
        true,
        Reminder.ONE_DAY,
        ArrayList()
    )

    fun scheduleReminder(subscription: Subscription, context: Context, datesHandler: DueDateCalculator): Unit = with(subscription) {
        // A reminder switched off or set to never drops the one already queued for this subscription.
        if (reminderType == Reminder.NEVER || !isReminderEnabled) WorkManager.getInstance(context).cancelUniqueWork("Subscription ID: $uuid")
        if (reminderType == Reminder.NEVER) return
        if (!isReminderEnabled) return

        val reminderDelay = datesHandler.reminderDelayMillis(reminderType)
        val nextBill = this.nextBill
        val now = Date().time
        val timeDiff = nextBill - now

        // The worker receives only the uuid, under the key subscription_id.
        val input = workDataOf(Pair("subscription_id", uuid))
        val workBuilder = OneTimeWorkRequestBuilder<ReminderWorker>().setInputData(input)

        // One hour before the reminder window; bills already inside the window fire when due
        val delay = when {
            // For example, a bill 72h away with a 24h reminder gives 72 - 24 - 1 = 47h of delay.
            timeDiff >= reminderDelay -> timeDiff - reminderDelay - TimeUnit.HOURS.toMillis(1)
            // A future bill already inside the window fires at the bill time; past-due bills run
            // at once.
            timeDiff in 1..reminderDelay -> timeDiff
            else -> 0
        }

        val workRequest = workBuilder.setInitialDelay(delay, TimeUnit.MILLISECONDS).build()
        // The work name must match the one cancelled above, and REPLACE keeps at most one pending
        // reminder per subscription.
        WorkManager.getInstance(context).enqueueUniqueWork("Subscription ID: $uuid", ExistingWorkPolicy.REPLACE, workRequest)
    }

}
