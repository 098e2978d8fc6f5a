package com.ixnenia.solnolix

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.subscriptions.SubscriptionUtils
import com.ixnenia.leur.widgets.ColorPanelView
import com.ixnenia.solnolix.database.data.BillingCycle
import com.ixnenia.solnolix.database.data.Category
import com.ixnenia.solnolix.database.data.Reminder
import com.ixnenia.solnolix.databinding.SubscriptionItemBinding
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionFragment
import com.ixnenia.solnolix.screens.bundled_subscriptions_fragment.BundledSubscriptionsFragment
import com.ixnenia.solnolix.screens.premium_fragment.PremiumFragment
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsFragment
import com.google.android.material.button.MaterialButton
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddSubscriptionTest {

    private fun ListScreen.form() = current<AddSubscriptionFragment>()

    /** The add form once its subscription has been loaded into the fields. */
    private fun ListScreen.loadedForm(title: String): AddSubscriptionFragment {
        // The observer that fills the fields also gives the finish button its listener.
        waitUntil {
            current<Any>() is AddSubscriptionFragment && form().binding.addSubscriptionButtonFinish.hasOnClickListeners() &&
                form().binding.addSubscriptionTitle.text.toString() == title
        }
        return form()
    }

    /** Add on the list, then in the catalogue either a known service or "add own". */
    private fun ListScreen.openCatalogue(): BundledSubscriptionsFragment {
        // The catalogue is seeded by the worker enqueued at start.
        val workManager = WorkManager.getInstance(activity)
        waitUntil { workManager.getWorkInfosForUniqueWork("WORKER_PRE_POPULATE_BUNDLED").get().single().state == WorkInfo.State.SUCCEEDED }
        click(list.binding.subscriptionsButtonAdd)
        val catalogue = current<BundledSubscriptionsFragment>()
        waitUntil { catalogue.binding.bundleSubscriptionsList.adapter?.itemCount == 40 }
        return catalogue
    }

    private fun ListScreen.tapRow(recycler: RecyclerView, position: Int) {
        recycler.scrollToPosition(position)
        recycler.rootView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }
        click(recycler.layoutManager!!.findViewByPosition(position)!!)
    }

    /** Picks the row with this label in the shown single-choice dialog. */
    private fun ListScreen.choose(label: String) {
        val list = (dialog() as AlertDialog).listView
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }
        list.performItemClick(list.adapter.getView(index, null, list), index, list.adapter.getItemId(index))
        idle()
    }

    private fun <T : View> View.all(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
            (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all(type) } else emptyList())

    private fun ListScreen.dialogView() = dialog().window!!.decorView.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    private fun ListScreen.finish() {
        click(form().binding.addSubscriptionButtonFinish)
        waitUntil { current<Any>() is SubscriptionsFragment }
    }

    @Test
    fun netflixFromTheCatalogueIsFilledInSavedListedAndReminded() {
        val screen = ListScreen()
        val catalogue = screen.openCatalogue()
        val rows = catalogue.binding.bundleSubscriptionsList
        val netflix = (0 until rows.adapter!!.itemCount).first {
            (rows.adapter as app.subscription.adapters.BundledSubscriptionsAdapter).subscriptions[it].title == "Netflix"
        }
        screen.tapRow(rows, netflix)

        val form = screen.loadedForm("Netflix")
        assertEquals(Color.parseColor("#E50914"), form.subscription.color)
        assertEquals("ic_bundled_subscription_netflix", form.subscription.icon)

        form.binding.addSubscriptionPrice.setText("9.99")
        screen.click(form.binding.addSubscriptionCurrency)
        screen.choose("EUR")
        screen.click(form.binding.addSubscriptionBillingCycle)
        screen.choose(screen.activity.getString(R.string.billing_monthly))

        // First bill: a later day of the calendar, confirmed.
        screen.click(form.binding.addSubscriptionFirstBill)
        val tomorrow = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)
        val pickerView = screen.dialogView()
        val (grid, day) = pickerView.all(GridView::class.java).flatMap { grid ->
            (0 until grid.count).map { grid to it }
        }.first { (grid, position) -> (grid.adapter.getItem(position) as? Long)?.let { it > tomorrow } == true }
        val picked = grid.adapter.getItem(day) as Long
        grid.performItemClick(grid.getChildAt(day - grid.firstVisiblePosition), day, grid.adapter.getItemId(day))
        screen.click(pickerView.findViewById(com.google.android.material.R.id.confirm_button))

        screen.click(form.binding.addSubscriptionCategory)
        screen.tapRow(screen.dialogView().findViewById(R.id.dialog_categories_list), Category.STREAMING.ordinal)

        screen.click(form.binding.addSubscriptionIconHolder)
        val icons = screen.dialogView().findViewById<RecyclerView>(R.id.icons)
        val names = (icons.adapter as app.list.adapters.IconAdapter).names
        screen.tapRow(icons, names.indexOf("ic_subscription_streaming"))

        screen.click(form.binding.addSubscriptionColorButton)
        val colorView = screen.dialogView()
        val swatch = colorView.all(ColorPanelView::class.java)[3]
        screen.click(swatch)
        val select = screen.activity.getString(com.ixnenia.leur.R.string.add_subscriptions_color_dialog_default_button_select)
        screen.click(colorView.all(MaterialButton::class.java).single { it.text.toString() == select })

        assertTrue(form.binding.addSubscriptionReminderSwitch.isChecked)
        screen.click(form.binding.addSubscriptionReminder)
        screen.choose(screen.activity.getString(R.string.reminder_1_day_before))

        screen.finish()

        val saved = screen.subscriptions.all.single()
        assertEquals("Netflix", saved.title)
        assertEquals(9.99, saved.price, 0.0)
        assertEquals("EUR", saved.currency)
        assertEquals(BillingCycle.MONTHLY, saved.billingCycle)
        assertEquals(picked, saved.firstBill)
        assertEquals(Category.STREAMING, saved.category)
        assertEquals("ic_subscription_streaming", saved.icon)
        assertEquals(swatch.color, saved.color)
        assertTrue(saved.isReminderEnabled)
        assertEquals(Reminder.ONE_DAY, saved.reminderType)
        screen.waitUntil { screen.shownTitles() == listOf("Netflix") }
        val work = WorkManager.getInstance(screen.activity).getWorkInfosForUniqueWork("Subscription ID: ${saved.uuid}").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
    }

    @Test
    fun addOwnOpensAnEmptyFormThatSavesAndLists() {
        val screen = ListScreen()
        screen.click(screen.openCatalogue().binding.bundleSubscriptionsButtonAddOwn)
        val form = screen.loadedForm("")
        assertEquals("", form.binding.addSubscriptionPrice.text.toString())
        assertEquals(screen.activity.getString(R.string.add_button_add), form.binding.addSubscriptionButtonFinish.text.toString())

        // The finish button shrinks while the form scrolls down and extends again at the top.
        screen.activity.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 600)
        }
        form.binding.addSubscriptionLayoutScroll.scrollTo(0, 200)
        screen.idle()
        assertFalse(form.binding.addSubscriptionButtonFinish.isExtended)
        form.binding.addSubscriptionLayoutScroll.scrollTo(0, 0)
        screen.idle()
        assertTrue(form.binding.addSubscriptionButtonFinish.isExtended)

        form.binding.addSubscriptionTitle.setText("Gym")
        form.binding.addSubscriptionPrice.setText("20")
        screen.finish()

        val saved = screen.subscriptions.all.single()
        assertEquals("Gym" to 20.0, saved.title to saved.price)
        screen.waitUntil { screen.shownTitles() == listOf("Gym") }
    }

    private fun ListScreen.emptyForm(): AddSubscriptionFragment {
        click(openCatalogue().binding.bundleSubscriptionsButtonAddOwn)
        return loadedForm("")
    }

    private fun ListScreen.snackbarText() =
        form().binding.root.all(TextView::class.java).firstOrNull { it.id == com.google.android.material.R.id.snackbar_text }?.text?.toString()

    @Test
    fun finishingWithAnEmptyNameMarksTheNameFieldAndSavesNothing() {
        val screen = ListScreen()
        val form = screen.emptyForm()
        form.binding.addSubscriptionPrice.setText("5")

        screen.click(form.binding.addSubscriptionButtonFinish)

        assertEquals(screen.activity.getString(R.string.add_subscription_error_title), form.binding.inputLayout.error.toString())
        assertTrue(screen.current<Any>() is AddSubscriptionFragment)
        assertTrue(screen.subscriptions.all.isEmpty())

        // Typing a name clears the error.
        form.binding.addSubscriptionTitle.setText("G")
        assertNull(form.binding.inputLayout.error)
    }

    @Test
    fun finishingWithAnEmptyOrZeroPriceShowsTheMessageAndSavesNothing() {
        val screen = ListScreen()
        val form = screen.emptyForm()
        form.binding.addSubscriptionTitle.setText("Gym")
        val message = screen.activity.getString(R.string.add_subscription_error_price)

        screen.click(form.binding.addSubscriptionButtonFinish)
        screen.waitUntil { screen.snackbarText() == message }

        screen.waitUntil { screen.snackbarText() == null }
        form.binding.addSubscriptionPrice.setText("0.00")
        screen.click(form.binding.addSubscriptionButtonFinish)
        screen.waitUntil { screen.snackbarText() == message }

        assertTrue(screen.current<Any>() is AddSubscriptionFragment)
        assertTrue(screen.subscriptions.all.isEmpty())
    }

    @Test
    fun aTappedRowOpensItsValuesAndAChangedPriceUpdatesThatRow() {
        val netflix = subscription("Netflix", 9.99, "EUR", BillingCycle.MONTHLY, billInDays = 5)
        val screen = ListScreen(netflix)
        val workManager = WorkManager.getInstance(screen.activity)
        fun reminder() = workManager.getWorkInfosForUniqueWork("Subscription ID: ${netflix.uuid}").get().single().state
        SubscriptionUtils.scheduleReminder(netflix, screen.activity, screen.list.settingsStore)
        assertEquals(WorkInfo.State.ENQUEUED, reminder())

        screen.click(screen.rows().single())

        val form = screen.loadedForm("Netflix")
        assertEquals("9.99", form.binding.addSubscriptionPrice.text.toString())
        assertEquals("EUR", form.binding.addSubscriptionCurrency.text.toString())
        assertEquals(screen.activity.getString(R.string.add_button_modify), form.binding.addSubscriptionButtonFinish.text.toString())

        form.binding.addSubscriptionPrice.setText("12.5")
        screen.click(form.binding.addSubscriptionReminderSwitch)
        screen.finish()

        val saved = screen.subscriptions.all.single()
        assertEquals(Triple(netflix.uuid, 12.5, false), Triple(saved.uuid, saved.price, saved.isReminderEnabled))
        screen.waitUntil { SubscriptionItemBinding.bind(screen.rows().single()).subscriptionPrice.text.toString() == "€12.5" }
        // Switched off, the reminder queued before is dropped.
        assertEquals(WorkInfo.State.CANCELLED, reminder())
    }

    @Test
    fun aSixthAddShowsTheBlockingDialogWhoseButtonOpensPremium() {
        val screen = ListScreen(*(1..5).map { subscription("Service $it", 1.0, "USD", BillingCycle.MONTHLY) }.toTypedArray())

        screen.click(screen.list.binding.subscriptionsButtonAdd)

        val dialog = screen.dialog() as AlertDialog
        assertEquals(screen.activity.getString(R.string.subscriptions_fragment_dialog_blocked_message), dialog.findViewById<TextView>(R.id.dialog_blocked_message)!!.text.toString())
        assertTrue(screen.current<Any>() is SubscriptionsFragment)

        screen.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(screen.current<Any>() is PremiumFragment)
        assertEquals(5, screen.subscriptions.all.size)
    }
}
