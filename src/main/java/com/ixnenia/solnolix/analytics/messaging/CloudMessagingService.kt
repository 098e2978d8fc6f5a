/*
 * Turns push messages that carry a notification payload into a promotional notification whose tap
 * opens BaseActivity with the message's data as extras, which BaseActivity checks for PROMOTION
 * and ANNOUNCEMENT. Injection runs in onCreate before anything else, and messages without a
 * notification payload are ignored.
 */
package com.ixnenia.solnolix.analytics.messaging

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.messaging.CloudMessagingServiceInjector
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.base.BaseActivity
import dagger.hilt.android.internal.managers.ServiceComponentManager

class CloudMessagingService : FirebaseMessagingService() {

    override fun onCreate() {
        // Injected from the application's component before the platform's onCreate work, as a
        // Hilt service's base class does.
        (ServiceComponentManager(this).generatedComponent() as CloudMessagingServiceInjector).inject(this)
        super.onCreate()
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.notification?.let { notification ->
            val notificationId = 104
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Channels exist only from Android O; creating one whose ID already exists leaves its
            // importance as it was, so repeating this per message does not reset what the user
            // chose.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelName = getString(R.string.notification_channel_promotional_title)
                val channelDescription = getString(R.string.notification_channel_promotional_description)

                val channel = NotificationChannel("CHANNEL_ID_PROMOTIONAL", channelName, NotificationManager.IMPORTANCE_DEFAULT)
                channel.description = channelDescription
                channel.setShowBadge(true)

                notificationManager.createNotificationChannel(channel)
            }

            val intent = Intent(this, BaseActivity::class.java)
            val bundle = Bundle()

            // Every data pair is copied as a string extra, so BaseActivity sees, for example,
            // ANNOUNCEMENT mapped to its value.
            for ((key, value) in remoteMessage.data) {
                bundle.putString(key, value)
            }

            intent.putExtras(bundle)

            // FLAG_IMMUTABLE only exists from API 23; with request code 0 and FLAG_UPDATE_CURRENT
            // the same PendingIntent is reused and its extras replaced by this message's.
            val pendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                } else {
                    PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                }

            val builder = NotificationCompat.Builder(this, "CHANNEL_ID_PROMOTIONAL")
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setSmallIcon(R.drawable.ic_notification)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setOngoing(false)
                .setShowWhen(false)

            notificationManager.notify(notificationId, builder.build())
        }
    }

    /**
     * Only defers to the base class; the token is not stored or sent anywhere here.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
