/*
 * Posts a payment reminder for one subscription when its bill is close, then schedules the
 * NextBillWorker that advances the bill. The subscription id comes from input data. The reminder
 * window comes from DueDateCalculator for the subscription's reminderType and is compared with the
 * time left until nextBill. Whatever the window check decides, one NextBillWorker per subscription
 * is then enqueued under a unique name, replacing any pending one.
 */
package com.ixnenia.solnolix.tools.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.sorting.CurrencyFormatter
import app.sorting.SubscriptionsUseCase
import com.ixnenia.solnolix.R
import helpers.DrawableLoader
import helpers.DueDateCalculator
import java.text.NumberFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class ReminderWorker(
    private val context: Context,
    params: WorkerParameters,
    private val datesHandler: DueDateCalculator,
    private val iconsHandler: DrawableLoader,
    private val subscriptionsRepository: SubscriptionsUseCase,
    private val currenciesRepository: CurrencyFormatter
) : Worker(context, params) {

    override fun doWork(): Result {
        val subscriptionId = inputData.getString("subscription_id") ?: return Result.failure()

        val subscription = subscriptionsRepository.getSubscription(subscriptionId)

        // Length of the reminder window in milliseconds before nextBill, chosen by the
        // subscription's reminderType.
        val daysInMillis = datesHandler.reminderDelayMillis(subscription.reminderType)
        // Time left until the bill, which is negative once nextBill has passed. Example: with a
        // three-day window of 259,200,000 ms and nextBill 30 minutes beyond that, 261,000,000 ≤
        // 262,800,000, so the reminder is posted.
        val nextBillInMillis = subscription.nextBill - Date().time

        // Scheduled an hour before the window opens, inside it, or when the bill is overdue: each
        // of these posts the reminder.
        if (nextBillInMillis <= daysInMillis + TimeUnit.HOURS.toMillis(1)) {
            applicationContext.also {
                val icon = subscription.icon

                // Looks up the icon by name among this app's drawables; the resulting id becomes
                // the notification's small icon.
                val imageResourceId = iconsHandler.context.resources.getIdentifier(icon, "drawable", iconsHandler.context.packageName)

                val notificationManager = it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Notification channels exist only from Android 8.0; on earlier versions the
                // channel id passed to the builder is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val name = it.getString(R.string.notification_channel_title)
                    val descriptionText = it.getString(R.string.notification_channel_description)
                    val importance = NotificationManager.IMPORTANCE_DEFAULT

                    val channel = NotificationChannel("CHANNEL_ID_REMINDERS", name, importance).apply { description = descriptionText }

                    notificationManager.createNotificationChannel(channel)
                }

                val notification = NotificationCompat.Builder(it, "CHANNEL_ID_REMINDERS").apply {
                    setSmallIcon(imageResourceId)
                    setContentTitle(it.getString(R.string.notification_reminder_title, subscription.title))
                    setContentText(it.getString(R.string.notification_reminder_message, "${subscription.title} (${currenciesRepository.format(subscription.currency, NumberFormat.getNumberInstance().format(subscription.price))})"))
                    setOngoing(false)
                    setOnlyAlertOnce(true)
                    setGroup("reminder")
                    setGroupSummary(true)
                    setPriority(NotificationCompat.PRIORITY_DEFAULT)
                }.build()
                // Tagging with the uuid and a fixed id of 0 means a later reminder for the same
                // subscription replaces this one rather than adding a second notification.
                notificationManager.notify(subscription.uuid, 0, notification)
            }
        }

        // Bills that are already due get processed without delay
        var nextBillFixedDelay = nextBillInMillis
        // Example: a nextBill 5,000 ms ago gives -5,000, so the delay becomes 0 and NextBillWorker
        // runs as soon as WorkManager allows. Any positive value is used unchanged.
        if (nextBillInMillis < daysInMillis && nextBillInMillis <= 0L) {
            nextBillFixedDelay = 0L
        }

        val billWorkRequest = OneTimeWorkRequestBuilder<NextBillWorker>()
            .setInitialDelay(nextBillFixedDelay, TimeUnit.MILLISECONDS)
            .setInputData(workDataOf("subscription_id" to subscriptionId))
            .build()
        // The unique name includes the subscription id, so REPLACE cancels only that
        // subscription's pending bill work and leaves other subscriptions' work alone.
        WorkManager.getInstance(context).enqueueUniqueWork("Next bill ID: $subscriptionId", ExistingWorkPolicy.REPLACE, billWorkRequest)

        return Result.success()
    }
}
