package com.ixnenia.solnolix

import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.injection.AppComponent
import app.settings.SubscriptionSortOrder
import app.subscriptions.SubscriptionUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixnenia.solnolix.base.BaseActivity
import com.ixnenia.solnolix.database.data.BillingCycle
import com.ixnenia.solnolix.database.data.Subscription
import com.ixnenia.solnolix.databinding.SubscriptionItemBinding
import com.ixnenia.solnolix.screens.about_fragment.AboutFragment
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsFragment
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** BaseActivity started on the subscriptions list, with the given subscriptions stored first. */
internal class ListScreen(vararg saved: Subscription) {

    private val component = (ApplicationProvider.getApplicationContext<Solnolix>().generatedComponent() as AppComponent)
    val subscriptions = component.createRepository().repository.also { repository -> saved.forEach(repository::add) }
    val activity: BaseActivity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()

    init {
        waitUntil { list.navigator.itemCount == subscriptions.all.size && list.viewModel.getState().value != null }
    }

    inline fun <reified T> current(): T {
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_navigation) as NavHostFragment
        idle()
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    val list get() = current<SubscriptionsFragment>()

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** Runs the main looper until the condition holds (loads and saves run on background dispatchers). */
    fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    fun click(view: View) {
        assertTrue(view.isShown)
        view.performClick()
        idle()
    }

    /** The rows the list shows, laid out in the window. */
    fun rows(): List<View> {
        layout()
        val recycler = list.binding.subscriptionsList
        return (0 until recycler.childCount).map(recycler::getChildAt)
    }

    fun shownTitles() = rows().map { SubscriptionItemBinding.bind(it).subscriptionTitle.text.toString() }

    fun layout() = activity.window.decorView.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    fun total() = list.binding.subscriptionsTotalTitle.text.toString() to list.binding.subscriptionsTotalPrice.text.toString()

    fun dialog() = ShadowDialog.getLatestDialog()!!.also { assertTrue(it.isShowing) }
}

internal fun subscription(title: String, price: Double, currency: String, cycle: BillingCycle, billInDays: Long = 1) =
    SubscriptionUtils.createDefaultSubscription().apply {
        this.title = title
        this.price = price
        this.currency = currency
        this.billingCycle = cycle
        this.nextBill = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(billInDays)
    }

@RunWith(RobolectricTestRunner::class)
class SubscriptionsScreenTest {

    // In USD a month (a month taken as 4 weeks): 9.99 EUR / 0.91 = 10.98, 120 / 12 = 10, 2.5 GBP / 0.79 * 4 = 12.66.
    private val netflix = subscription("Netflix", 9.99, "EUR", BillingCycle.MONTHLY, billInDays = 3)
    private val apple = subscription("Apple", 120.0, "USD", BillingCycle.YEARLY, billInDays = 20)
    private val spotify = subscription("Spotify", 2.5, "GBP", BillingCycle.WEEKLY, billInDays = 10)

    private fun threeSaved() = ListScreen(netflix, apple, spotify)

    @Test
    fun listShowsTheSavedSubscriptionsByNameWithTheirPrices() {
        val screen = threeSaved()

        assertEquals(listOf("Apple", "Netflix", "Spotify"), screen.shownTitles())
        assertEquals("€9.99", SubscriptionItemBinding.bind(screen.rows()[1]).subscriptionPrice.text.toString())
        assertTrue(screen.list.binding.subscriptionsList.isShown)
        assertFalse(screen.activity.findViewById<View>(R.id.subscriptions_empty_text).isShown)
    }

    @Test
    fun totalIsShownPerMonthAndTheModeButtonCyclesYearWeekMonth() {
        val screen = threeSaved()
        val button = screen.list.binding.subscriptionsButtonScreen
        fun title(id: Int) = screen.activity.getString(id)

        assertEquals(title(R.string.price_per_month) to "\u2248 $33.7", screen.total())
        screen.click(button)
        assertEquals(title(R.string.price_per_year) to "\u2248 $403.7", screen.total())
        screen.click(button)
        assertEquals(title(R.string.price_per_week) to "\u2248 $8.5", screen.total())
        screen.click(button)
        assertEquals(title(R.string.price_per_month) to "\u2248 $33.7", screen.total())
    }

    @Test
    fun choosingAnotherOrderInTheSheetReSortsTheListAndPersists() {
        val screen = threeSaved()

        screen.click(screen.list.binding.subscriptionsButtonRow)
        val sheet = screen.dialog() as BottomSheetDialog
        val group = sheet.findViewById<RadioGroup>(R.id.dialog_sort_mode_group)!!
        assertEquals(R.id.dialog_sort_mode_radio_title_az, group.checkedRadioButtonId)

        screen.click(sheet.findViewById(R.id.dialog_sort_mode_radio_cancel_date)!!)

        assertFalse(sheet.isShowing)
        screen.waitUntil { screen.shownTitles() == listOf("Spotify", "Netflix", "Apple") }

        // A next start reads the stored order and the sheet shows it as chosen.
        val next = ListScreen()
        assertEquals(listOf("Spotify", "Netflix", "Apple"), next.shownTitles())
        assertEquals(SubscriptionSortOrder.PRICE_ASC, next.list.preferencesHandler.subscriptionsSortOrder)
        next.click(next.list.binding.subscriptionsButtonRow)
        val checked = (next.dialog() as BottomSheetDialog).findViewById<RadioGroup>(R.id.dialog_sort_mode_group)!!.checkedRadioButtonId
        assertEquals(R.id.dialog_sort_mode_radio_cancel_date, checked)
    }

    @Test
    fun deletingTheSecondRowRemovesThatSubscriptionAndItsShareOfTheTotal() {
        val screen = threeSaved()

        val row = screen.rows()[1]
        assertTrue(row.performLongClick())
        screen.idle()
        screen.click(screen.dialog().findViewById(R.id.sheet_more_delete))

        assertEquals(listOf("Apple", "Spotify"), screen.shownTitles())
        screen.waitUntil { screen.subscriptions.all.size == 2 }
        assertEquals(listOf("Apple", "Spotify"), screen.subscriptions.all.map(Subscription::title).sorted())
        assertEquals(screen.activity.getString(R.string.price_per_month) to "\u2248 $22.7", screen.total())
        // The mode button counts what is left too.
        screen.click(screen.list.binding.subscriptionsButtonScreen)
        assertEquals(screen.activity.getString(R.string.price_per_year) to "\u2248 $271.9", screen.total())
    }

    @Test
    fun deletingTheLastSubscriptionShowsTheEmptyState() {
        val screen = ListScreen(netflix)

        screen.rows().single().performLongClick()
        screen.idle()
        screen.click(screen.dialog().findViewById(R.id.sheet_more_delete))

        assertTrue(screen.activity.findViewById<View>(R.id.subscriptions_empty_text).isShown)
        assertFalse(screen.list.binding.subscriptionsList.isShown)
    }

    @Test
    fun withNoneSavedTheEmptyStateShows() {
        val screen = ListScreen()

        assertTrue(screen.activity.findViewById<View>(R.id.subscriptions_empty_text).isShown)
        assertFalse(screen.list.binding.subscriptionsList.isShown)
        assertEquals(screen.activity.getString(R.string.price_per_month) to "\u2248 $0", screen.total())
    }

    @Test
    fun theSheetOfALongPressedRowOpensItForEditing() {
        val screen = threeSaved()

        screen.rows()[2].performLongClick()
        screen.idle()
        screen.click(screen.dialog().findViewById(R.id.sheet_more_open))

        assertEquals(spotify.uuid, screen.current<androidx.fragment.app.Fragment>().requireArguments().getString("NAVIGATION_ADD_SUBSCRIPTION_ID"))
    }

    @Test
    fun infoOpensAbout() {
        val screen = ListScreen()

        screen.click(screen.list.binding.subscriptionsButtonInfo)

        assertTrue(screen.current<Any>() is AboutFragment)
    }

    @Test
    fun settingsOpensSettings() {
        val screen = ListScreen()

        screen.click(screen.list.binding.subscriptionsButtonSettings)

        assertTrue(screen.current<Any>() is SettingsFragment)
        assertEquals(screen.activity.getString(R.string.fragment_settings_title), screen.activity.binding!!.containerToolbar.title)
    }

    @Test
    fun theSaleBannerShowsWhenRemoteConfigSaysSo() {
        val screen = ListScreen()
        assertFalse(screen.list.binding.subscriptionsLayoutSale.isShown)

        // The config server turns the sale on (the stand-in has no server, so the value is set here);
        // the list reads it when its view is made again.
        val config = screen.list.salesConfig.remoteConfig
        @Suppress("UNCHECKED_CAST")
        val values = config.javaClass.getDeclaredField("values").apply { isAccessible = true }.get(config) as HashMap<String, String>
        values["sale_promotion_enabled"] = "true"
        screen.click(screen.list.binding.subscriptionsButtonInfo)
        screen.activity.controller.popBackStack()
        screen.idle()

        assertTrue(screen.list.binding.subscriptionsLayoutSale.isShown)
    }
}
