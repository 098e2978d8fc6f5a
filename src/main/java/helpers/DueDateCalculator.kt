/*
 * Computes subscription billing dates and reminder delays with java.util.Calendar in the default
 * time zone, and turns the next due date into a localized label. formatDueDate is the main path:
 * it picks firstBill or nextBill, moves a past nextBill forward through nextBillingDate, and
 * writes that value back into the subscription it was given. Dates are truncated to the start of
 * their day so that day differences come out whole.
 */
package helpers

import android.content.Context
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.database.data.BillingCycle
import com.ixnenia.solnolix.database.data.Reminder
import com.ixnenia.solnolix.database.data.Subscription
import java.util.Calendar

class DueDateCalculator(val context: Context) {

    /**
     * Midnight of the current local day, in epoch milliseconds.
     */
    fun todayStartMillis(): Long {
        val today = Calendar.getInstance()
        today.set(Calendar.HOUR_OF_DAY, 0)
        today.set(Calendar.MINUTE, 0)
        today.set(Calendar.SECOND, 0)
        today.set(Calendar.MILLISECOND, 0)
        return today.timeInMillis
    }

    /**
     * Truncates nextBill to the start of its day and adds one cycle. Because Calendar clamps the
     * day, day 31 moved into a 30-day month becomes day 30. Any other cycle value leaves the date
     * truncated but otherwise unchanged.
     */
    fun nextBillingDate(subscription: Subscription): Long {
        val result = Calendar.getInstance()
        val nextBill = Calendar.getInstance()
        nextBill.timeInMillis = subscription.nextBill
        nextBill.set(Calendar.HOUR_OF_DAY, 0)
        nextBill.set(Calendar.MINUTE, 0)
        nextBill.set(Calendar.SECOND, 0)
        nextBill.set(Calendar.MILLISECOND, 0)
        result.timeInMillis = nextBill.timeInMillis

        when (subscription.billingCycle) {
            BillingCycle.WEEKLY -> result.add(Calendar.WEEK_OF_YEAR, 1)
            BillingCycle.MONTHLY -> result.add(Calendar.MONTH, 1)
            BillingCycle.QUARTERLY -> result.add(Calendar.MONTH, 3)
            BillingCycle.YEARLY -> result.add(Calendar.YEAR, 1)
            else -> {}
        }

        result.set(Calendar.HOUR_OF_DAY, 0)
        result.set(Calendar.MINUTE, 0)
        result.set(Calendar.SECOND, 0)
        result.set(Calendar.MILLISECOND, 0)
        return result.timeInMillis
    }

    /**
     * Gives the milliseconds from now until the same time of day shifted by the reminder's offset,
     * e.g. TWO_DAYS gives about 172,800,000. Unlisted values give a result at or just below 0,
     * because the second Calendar is taken later than the first.
     */
    fun reminderDelayMillis(reminder: Reminder): Long {
        val reminderDate = Calendar.getInstance()
        when (reminder) {
            Reminder.ONE_DAY -> reminderDate.add(Calendar.DAY_OF_MONTH, 1)
            Reminder.TWO_DAYS -> reminderDate.add(Calendar.DAY_OF_MONTH, 2)
            Reminder.THREE_DAYS -> reminderDate.add(Calendar.DAY_OF_MONTH, 3)
            Reminder.ONE_WEEK -> reminderDate.add(Calendar.WEEK_OF_YEAR, 1)
            Reminder.TWO_WEEKS -> reminderDate.add(Calendar.WEEK_OF_YEAR, 2)
            Reminder.ONE_MONTH -> reminderDate.add(Calendar.MONTH, 1)
            else -> {}
        }

        return reminderDate.timeInMillis - Calendar.getInstance().timeInMillis
    }

    fun formatDueDate(subscription: Subscription): String {
        val today = todayStartMillis()

        // Up to the day of firstBill, firstBill is the due date. After that, nextBill is used,
        // advanced one cycle if it is already in the past; this mutates the subscription passed
        // in.
        val nextDue = if (today > subscription.firstBill) {
            if (todayStartMillis() > subscription.nextBill) {
                subscription.nextBill = nextBillingDate(subscription)
            }
            subscription.nextBill
        } else {
            subscription.firstBill
        }

        // Whole days, rounded down: one day is 86,400,000 ms, so 1.5 days counts as 1.
        val daysUntil = ((nextDue - today) / (1000 * 60 * 60 * 24)).toInt()

        return when {
            // The date is still in the past after one advance, e.g. when several cycles were
            // missed. Each recursive call moves nextBill forward one more cycle until it reaches
            // today or later.
            today > nextDue -> {
                subscription.nextBill = nextDue;
                formatDueDate(subscription)
            }

            daysUntil == 0 -> context.getString(R.string.subscriptions_date_today)
            daysUntil == 1 -> context.getString(R.string.subscriptions_date_tomorrow)
            // Months are counted as 30 days: 30–59 days give the one-month text, and 60 or more
            // give the few-months text with daysUntil / 30 (75 days gives 2). 2–29 days fall
            // through to the plural days text.
            daysUntil / 30 == 1 -> context.getString(R.string.subscriptions_date_one_month, daysUntil / 30)
            daysUntil / 30 > 1 -> context.getString(R.string.subscriptions_date_few_months, daysUntil / 30)
            else -> context.resources.getQuantityString(R.plurals.subscriptions_date_days, daysUntil, daysUntil)
        }
    }
}
