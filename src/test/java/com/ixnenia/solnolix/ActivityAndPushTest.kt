/*
 * Robolectric tests of how the app handles incoming pushes, back presses and the stored
 * promotional choice when it starts. push runs a message through a real CloudMessagingService
 * instance, then takes the single notification on the promotional channel and returns the intent a
 * tap on it would send. Each push test then starts a UiDriver with that intent, as a tap would.
 * The back-press test advances the main looper's clock instead of sleeping, and the topic test
 * reads the queue Firebase Messaging keeps in shared preferences.
 */
package com.ixnenia.solnolix

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.ixnenia.solnolix.analytics.messaging.CloudMessagingService
import com.ixnenia.solnolix.base.BaseActivity
import com.ixnenia.solnolix.screens.premium_fragment.PremiumFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ActivityAndPushTest {

    private fun push(vararg data: Pair<String, String>): Intent {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The title and body go under the notification keys that RemoteMessage reads, and each
        // extra pair is added next to them as message data.
        val message = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Sale")
            putString("gcm.n.body", "Premium for less")
            data.forEach { (key, value) -> putString(key, value) }
        }
        Robolectric.setupService(CloudMessagingService::class.java).onMessageReceived(RemoteMessage(message))
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // single fails unless exactly one notification is on that channel, so it catches both a
        // missing post and a duplicate one.
        val notification = notifications.single { it.channelId == "CHANNEL_ID_PROMOTIONAL" }
        assertEquals("Sale", shadowOf(notification).contentTitle)
        // This is the intent the PendingIntent would launch on a tap.
        return shadowOf(notification.contentIntent).savedIntent
    }

    @Test
    fun pushPostsAPromotionalNotificationWhoseTapShowsThePromotion() {
        assertNotNull(FirebaseMessaging.getInstance())
        val intent = push("PROMOTION" to "1")
        assertEquals(BaseActivity::class.java.name, intent.component!!.className)
        // The data pair has to reach the tap intent as an extra, or the activity cannot see it.
        assertEquals("1", intent.getStringExtra("PROMOTION"))

        val ui = UiDriver(intent = intent)
        ui.confirm()
        assertTrue(ui.current<Any>() is PremiumFragment)
    }

    @Test
    fun announcementOpensItsLink() {
        val ui = UiDriver(intent = push("ANNOUNCEMENT" to "https://developer.example/news"))
        ui.confirm()
        // The link leaves the app as a view intent that the activity starts.
        val view = ui.startedIntent()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://developer.example/news", view.dataString)
    }

    @Test
    fun backTwiceWithinTwoSecondsLeavesAndTheHintShowsBetween() {
        val ui = UiDriver()
        ui.activity.onBackPressed()
        assertFalse(ui.activity.isFinishing)
        // The first press only shows a hint and keeps the activity open.
        assertEquals(1, ShadowToast.shownToastCount())

        // After two seconds the next press counts as a first one again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        ui.activity.onBackPressed()
        assertFalse(ui.activity.isFinishing)
        assertEquals(2, ShadowToast.shownToastCount())

        // A press that follows another well within two seconds finishes the activity.
        ui.activity.onBackPressed()
        assertTrue(ui.activity.isFinishing)
    }

    @Test
    fun promotionalTopicIsSubscribedAtStartOnlyWhenTheStoredChoiceSaysSo() {
        // Firebase Messaging queues topic operations in these preferences.
        val topics = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        // Counts how often the topic name occurs in the string of queued operations.
        fun queued() = Regex("notifications_promotional").findAll(topics.getString("topic_operation_queue", "")!!).count()

        val off = UiDriver()
        // The choice is stored only after the first start, so that start saw it off and the second
        // start sees it on.
        off.preferences.edit().putBoolean("general_promotional_notifications", true).commit()
        val on = UiDriver()
        // Topic operations are queued asynchronously, so the test waits until one appears.
        on.until { queued() > 0 }
        // Queued in the order of the starts: the first start, with the choice off, queued nothing.
        assertEquals(1, queued())
    }
}
