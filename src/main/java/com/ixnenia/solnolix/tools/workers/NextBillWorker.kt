/*
 * Advances a subscription to its next billing period on the day its bill falls due. It reads the
 * subscription id from input data and loads the subscription. Only when nextBill lands on today's
 * date does it record a Bill and store a new nextBill. ReminderWorker enqueues this worker with a
 * delay timed to nextBill.
 */
package com.ixnenia.solnolix.tools.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.sorting.SubscriptionsUseCase
import com.ixnenia.solnolix.database.data.Bill
import com.ixnenia.solnolix.database.data.Subscription
import dates.DateFormatter
import helpers.DueDateCalculator
import java.util.Date

class NextBillWorker(
    context: Context,
    params: WorkerParameters,
    private val datesHandler: DueDateCalculator,
    private val subscriptionsRepository: SubscriptionsUseCase
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Without an id there is nothing to load, so the work fails at once.
        val subscriptionId = inputData.getString("subscription_id") ?: return Result.failure()

        val subscription = subscriptionsRepository.getSubscription(subscriptionId)

        val nextBillToday = isNextBillToday(subscription.nextBill)
        if (nextBillToday) {
            recalculateNextBill(subscription)

            return Result.success()
        }

        return Result.failure()
    }

    /**
     * Compares the two dates as formatted day strings, so the time of day plays no part. A
     * nextBill on any other day gives false, and doWork then fails without changing anything.
     */
    private fun isNextBillToday(date: Long): Boolean {
        return DateFormatter.formatDayOfMillis(date) == DateFormatter.formatDay(Date())
    }

    private fun recalculateNextBill(subscription: Subscription) {
        subscription.apply {
            // The Bill is recorded before nextBill is advanced, so it carries the date that just
            // passed, not the new one.
            bills.add(Bill(price, nextBill))
            // The right side is evaluated before the assignment, so nextBillingDate still sees the
            // old nextBill along with the Bill just added.
            nextBill = datesHandler.nextBillingDate(subscription)
            subscriptionsRepository.updateSubscription(this)
        }
    }

}
