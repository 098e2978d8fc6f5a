/*
 * Shared helpers for the Robolectric tests. A UiDriver is built for each test, and its property
 * initialisers run in order: the Hilt component is fetched, the given subscriptions are written
 * through the repository, and only then is BaseActivity built and set up. Its init then blocks
 * until the list has loaded them. Its methods act on views as a user would and settle the main
 * looper after each act, while until is the way to wait for work done on other threads. The View
 * extensions walk a view tree depth first.
 */
package com.ixnenia.solnolix

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.injection.AppComponent
import app.subscriptions.SubscriptionUtils
import com.ixnenia.solnolix.base.BaseActivity
import com.ixnenia.solnolix.database.data.BillingCycle
import com.ixnenia.solnolix.database.data.Subscription
import com.ixnenia.solnolix.databinding.SubscriptionItemBinding
import com.ixnenia.solnolix.screens.settings_fragments.BackupsSettingsFragment
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsFragment
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The component that Solnolix builds for itself. */
internal fun appComponent() = ApplicationProvider.getApplicationContext<Solnolix>().generatedComponent() as AppComponent

/**
 * nextBill counts from the current time, so due dates stay ahead whenever the test runs:
 * billInDays = 3 gives now plus 259,200,000 ms. The defaults give a 1.0 USD monthly subscription
 * due in a day.
 */
internal fun subscription(title: String, price: Double = 1.0, currency: String = "USD", cycle: BillingCycle = BillingCycle.MONTHLY, billInDays: Long = 1) =
    SubscriptionUtils.createDefaultSubscription().apply {
        this.title = title
        this.price = price
        this.currency = currency
        this.billingCycle = cycle
        this.nextBill = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(billInDays)
    }

/**
 * BaseActivity started on the subscriptions list (with [intent], if given), with [saved] stored
 * first, and driven through its views as a user drives it.
 */
internal class UiDriver(vararg saved: Subscription, intent: Intent? = null) {

    val component = appComponent()
    val preferences = component.createPreferencesStore().preferences
    /**
     * Saved before the activity below is built, so its first load finds them.
     */
    val subscriptions = component.createRepository().repository.also { repository -> saved.forEach(repository::add) }
    /**
     * setup() takes the activity through create, start and resume, so it is on screen when
     * returned.
     */
    val activity: BaseActivity = (if (intent == null) Robolectric.buildActivity(BaseActivity::class.java)
    else Robolectric.buildActivity(BaseActivity::class.java, intent)).setup().get()

    /**
     * Waits until the adapter holds as many items as the repository and the view model has
     * published a state; with nothing saved, that means 0 items and a non-null state.
     */
    init {
        // The list loads on a background dispatcher.
        until { list.subscriptionAdapter.itemCount == subscriptions.all.size && list.viewModel.getState().value != null }
    }

    /** Runs what the main looper holds, moving the host's clock on far enough for short animations. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** Runs the main looper until [done] holds (loads, saves and WorkManager run on other threads). */
    fun until(done: () -> Boolean) {
        // 20,000,000,000 ns is a 20 second limit; past it, check throws an IllegalStateException
        // that says timed out.
        val deadline = System.nanoTime() + 20_000_000_000L
        // The condition is tested before any idling, so one that already holds returns at once.
        while (!done()) {
            check(System.nanoTime() < deadline) { "timed out" }
            idle()
            // The short sleep gives the other threads time between runs of the looper.
            Thread.sleep(10)
        }
    }

    /**
     * The navigation host's primary child fragment is the destination on screen. With T reified
     * the cast is checked, so asking for a type that is not shown throws.
     */
    inline fun <reified T> current(): T {
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_navigation) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    /**
     * This is a getter, so each read finds the destination shown at that moment and fails when the
     * list is not on top.
     */
    val list get() = current<SubscriptionsFragment>()

    fun click(view: View): UiDriver {
        // A click on a view that is not shown fails the test instead of firing a listener that a
        // user could not reach.
        assertTrue(view.isShown)
        view.performClick()
        idle()
        return this
    }

    fun openSettings(): SettingsFragment {
        click(list.binding.subscriptionsButtonSettings)
        return current()
    }

    fun openBackups(): BackupsSettingsFragment {
        // The backups screen is reached through the row bound as settingsRate.
        click(openSettings().binding.settingsRate)
        return current()
    }

    /** Lays the window of [view] out as a 1080 pixels wide screen, so that lists make their rows. */
    fun layOut(view: View = activity.window.decorView, height: Int = 1920) = view.rootView.apply {
        // Both specs are EXACTLY, so the root takes this size whatever its layout params ask for.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, height)
    }

    /** The latest dialog or bottom sheet shown. */
    fun dialog(): Dialog = ShadowDialog.getLatestDialog()!!.also { assertTrue(it.isShowing) }

    /**
     * Throws a ClassCastException when the latest dialog is a bottom sheet rather than an
     * AlertDialog.
     */
    fun alert() = dialog() as AlertDialog

    /**
     * Presses the positive button through click, so the button must be shown, and the looper is
     * settled afterwards.
     */
    fun confirm() = click(alert().getButton(DialogInterface.BUTTON_POSITIVE))

    /** Picks the row with this label in the shown single-choice dialog. */
    fun choose(label: String, settle: Boolean = true) {
        val rows = alert().listView
        // Matches on each item's toString; a label with no matching row makes first throw
        // NoSuchElementException.
        val index = (0 until rows.adapter.count).first { rows.adapter.getItem(it).toString() == label }
        // The row view is made fresh from the adapter, and the click goes through the list's
        // item-click listener as a tap would.
        rows.performItemClick(rows.adapter.getView(index, null, rows), index, rows.adapter.getItemId(index))
        // settle = false leaves posted work unrun, so a caller can check state before, for
        // example, an activity re-creation runs.
        if (settle) idle()
    }

    fun sheetText(id: Int) = dialog().findViewById<TextView>(id).text.toString()


    /**
     * The shadow hands out each started activity only once; because the return type is non-null,
     * the call fails when nothing was started.
     */
    fun startedIntent(): Intent = shadowOf(activity.application).nextStartedActivity

    /** Answers the activity started for a result (a document picker, the sign-in) with data. */
    fun answer(resultCode: Int, data: Intent?) {
        val request = shadowOf(activity).nextStartedActivityForResult
        // Replies to the request taken from the shadow's queue, using that request's own intent.
        shadowOf(activity).receiveResult(request.intent, resultCode, data)
        idle()
    }

    /** Confirms a restore on its result sheet: the app restarts, on the titles returned. */
    fun confirmRestore(): List<String> {
        // The sheet's button must leave the activity finishing and start BaseActivity again; the
        // returned titles come from the repository, not from the screen.
        click(dialog().findViewById(R.id.button))
        assertTrue(activity.isFinishing)
        assertEquals(BaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        return titles()
    }

    /** The rows the list shows, laid out in the window. */
    fun rows(): List<View> {
        // Lays the window out first; childCount then covers only the rows that fit in the 1920
        // pixel height.
        layOut()
        val recycler = list.binding.subscriptionsList
        return (0 until recycler.childCount).map(recycler::getChildAt)
    }

    fun shownTitles() = rows().map { SubscriptionItemBinding.bind(it).subscriptionTitle.text.toString() }

    /**
     * Returns the created subscriptions, each one already added to the repository.
     */
    fun save(vararg titles: String) = titles.map { subscription(it).also(subscriptions::add) }

    /**
     * Sorted, so the result does not depend on the order of storage.
     */
    fun titles(): List<String> = subscriptions.all.map(Subscription::title).sorted()
}

/**
 * Pre-order: the view itself comes before its descendants, and each child's subtree follows in
 * child order.
 */
internal fun <T : View> View.all(type: Class<T>): List<T> =
    (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
        (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all(type) } else emptyList())

internal fun View.texts(): List<String> = all(TextView::class.java).map { it.text.toString() }

/**
 * Kotlin's String(ByteArray) reads the decoded bytes as UTF-8.
 */
internal fun decode(text: String) = String(Base64.decode(text, Base64.DEFAULT))
