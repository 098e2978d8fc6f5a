/*
 * Robolectric tests that drive the add and edit form from start to end. They go from the list
 * through the catalogue or a tapped row into AddSubscriptionFragment, through its pickers and
 * dialogs, and back to the list. They then check the saved database row, the shown titles and the
 * reminder work in WorkManager. The private UiDriver extensions build the common paths:
 * openCatalogue waits for the seeding worker and the rows, emptyForm and loadedForm wait until the
 * form is filled, tapRow brings a row into layout before clicking it, and finish returns to the
 * list. Validation, the shrinking finish button, the colour preview and the block on a sixth add
 * are checked too.
 */
package com.ixnenia.solnolix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.GridView
import android.widget.TextView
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
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class AddSubscriptionTest {

    /**
     * This reads the screen again on every call instead of caching it, so helpers always see the
     * form that is on screen now.
     */
    private fun UiDriver.form() = current<AddSubscriptionFragment>()

    /** The add form once its subscription has been loaded into the fields. */
    private fun UiDriver.loadedForm(title: String): AddSubscriptionFragment {
        // The observer that fills the fields also gives the finish button its listener.
        until {
            // All three conditions must hold in the same pass: the form is shown, the filling
            // observer has set the listener, and the title matches. This way the caller never
            // types into fields that are still being filled.
            current<Any>() is AddSubscriptionFragment && form().binding.addSubscriptionButtonFinish.hasOnClickListeners() &&
                form().binding.addSubscriptionTitle.text.toString() == title
        }
        return form()
    }

    /** Add on the list, then in the catalogue either a known service or "add own". */
    private fun UiDriver.openCatalogue(): BundledSubscriptionsFragment {
        // The catalogue is seeded by the worker enqueued at start.
        val workManager = WorkManager.getInstance(activity)
        // The click waits until the single seeding job has SUCCEEDED, so the catalogue opens with
        // its rows stored.
        until { workManager.getWorkInfosForUniqueWork("WORKER_PRE_POPULATE_BUNDLED").get().single().state == WorkInfo.State.SUCCEEDED }
        click(list.binding.subscriptionsButtonAdd)
        val catalogue = current<BundledSubscriptionsFragment>()
        // This waits for the adapter to report 40 rows, so a search by position sees the full
        // list.
        until { catalogue.binding.bundleSubscriptionsList.adapter?.itemCount == 40 }
        return catalogue
    }

    private fun UiDriver.emptyForm(): AddSubscriptionFragment {
        click(openCatalogue().binding.bundleSubscriptionsButtonAddOwn)
        // An own entry starts without a name, so the wait matches an empty title field.
        return loadedForm("")
    }

    private fun UiDriver.tapRow(recycler: RecyclerView, position: Int) {
        // A RecyclerView only has views for laid-out positions. Without the scroll and layout,
        // findViewByPosition would return null and the !! would fail.
        recycler.scrollToPosition(position)
        layOut(recycler)
        click(recycler.layoutManager!!.findViewByPosition(position)!!)
    }

    /**
     * The current dialog's window content is laid out before the test searches and clicks inside
     * it.
     */
    private fun UiDriver.dialogView() = layOut(dialog().window!!.decorView)

    private fun UiDriver.finish() {
        click(form().binding.addSubscriptionButtonFinish)
        // After a successful save the form returns to the list. The validation tests click the
        // button directly instead, because there the form must stay.
        until { current<Any>() is SubscriptionsFragment }
    }

    @Test
    fun netflixFromTheCatalogueIsFilledInSavedListedAndReminded() {
        val screen = UiDriver()
        val catalogue = screen.openCatalogue()
        val rows = catalogue.binding.bundleSubscriptionsList
        // The entry's position comes from the adapter's data instead of a fixed index, so the test
        // does not depend on catalogue order.
        val netflix = (0 until rows.adapter!!.itemCount).first {
            (rows.adapter as app.subscription.adapters.BundledSubscriptionsAdapter).subscriptions[it].title == "Netflix"
        }
        screen.tapRow(rows, netflix)

        val form = screen.loadedForm("Netflix")
        // Picking a catalogue entry fills in its colour and icon before anything is edited.
        assertEquals(Color.parseColor("#E50914"), form.subscription.color)
        assertEquals("ic_bundled_subscription_netflix", form.subscription.icon)

        form.binding.addSubscriptionPrice.setText("9.99")
        screen.click(form.binding.addSubscriptionCurrency)
        screen.choose("EUR")
        screen.click(form.binding.addSubscriptionBillingCycle)
        screen.choose(screen.activity.getString(R.string.billing_monthly))

        // First bill: a later day of the calendar, confirmed.
        screen.click(form.binding.addSubscriptionFirstBill)
        // Any grid item later than this moment is a future day, so it is valid as the first bill.
        val tomorrow = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)
        val pickerView = screen.dialogView()
        // Every month grid is flattened into (grid, position) pairs, and the first pair whose item
        // is a Long after tomorrow is taken. The safe cast skips cells without a Long item.
        val (grid, day) = pickerView.all(GridView::class.java).flatMap { grid ->
            (0 until grid.count).map { grid to it }
        }.first { (grid, position) -> (grid.adapter.getItem(position) as? Long)?.let { it > tomorrow } == true }
        val picked = grid.adapter.getItem(day) as Long
        // getChildAt counts only visible children, so the position is offset by
        // firstVisiblePosition; for example, day 12 with first visible 7 is child 5.
        grid.performItemClick(grid.getChildAt(day - grid.firstVisiblePosition), day, grid.adapter.getItemId(day))
        // The picker hands over the day only after its confirm button is pressed.
        screen.click(pickerView.findViewById(com.google.android.material.R.id.confirm_button))

        screen.click(form.binding.addSubscriptionCategory)
        // The row index Category.STREAMING.ordinal relies on the dialog listing categories in enum
        // order.
        screen.tapRow(screen.dialogView().findViewById(R.id.dialog_categories_list), Category.STREAMING.ordinal)

        screen.click(form.binding.addSubscriptionIconHolder)
        val icons = screen.dialogView().findViewById<RecyclerView>(R.id.icons)
        val names = (icons.adapter as app.list.adapters.IconAdapter).names
        // The icon's row is found by name in the adapter. If the name were missing, indexOf would
        // give -1, and then findViewByPosition would fail.
        screen.tapRow(icons, names.indexOf("ic_subscription_streaming"))

        screen.click(form.binding.addSubscriptionColorButton)
        val colorView = screen.dialogView()
        // The panel's own colour is what is compared later, so the test holds whichever panel
        // index is taken.
        val swatch = colorView.all(ColorPanelView::class.java)[3]
        screen.click(swatch)
        val select = screen.activity.getString(com.ixnenia.leur.R.string.add_subscriptions_color_dialog_default_button_select)
        // The select button is found by its label, taken from the colour library's string
        // resource.
        screen.click(colorView.all(MaterialButton::class.java).single { it.text.toString() == select })

        // For a catalogue entry the switch is already on, so only the lead time is chosen.
        assertTrue(form.binding.addSubscriptionReminderSwitch.isChecked)
        screen.click(form.binding.addSubscriptionReminder)
        screen.choose(screen.activity.getString(R.string.reminder_1_day_before))

        screen.finish()

        // single also shows that the save added exactly one row.
        val saved = screen.subscriptions.all.single()
        assertEquals("Netflix", saved.title)
        assertEquals(9.99, saved.price, 0.0)
        assertEquals("EUR", saved.currency)
        assertEquals(BillingCycle.MONTHLY, saved.billingCycle)
        // The stored first bill equals the picked grid item to the millisecond.
        assertEquals(picked, saved.firstBill)
        assertEquals(Category.STREAMING, saved.category)
        assertEquals("ic_subscription_streaming", saved.icon)
        assertEquals(swatch.color, saved.color)
        assertTrue(saved.isReminderEnabled)
        assertEquals(Reminder.ONE_DAY, saved.reminderType)
        screen.until { screen.shownTitles() == listOf("Netflix") }
        // Saving with a reminder enqueues unique work named after the uuid; ENQUEUED means it is
        // waiting and has not run.
        val work = WorkManager.getInstance(screen.activity).getWorkInfosForUniqueWork("Subscription ID: ${saved.uuid}").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
    }

    @Test
    fun addOwnOpensAnEmptyFormThatSavesAndLists() {
        val screen = UiDriver()
        val form = screen.emptyForm()
        assertEquals("", form.binding.addSubscriptionPrice.text.toString())
        // A new entry starts with a blank price and the Add label, unlike the Modify label of an
        // edit.
        assertEquals(screen.activity.getString(R.string.add_button_add), form.binding.addSubscriptionButtonFinish.text.toString())

        // The finish button shrinks while the form scrolls down and extends again at the top.
        screen.layOut(height = 600)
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
        screen.until { screen.shownTitles() == listOf("Gym") }
    }

    private fun UiDriver.snackbarText() =
        form().binding.root.all(TextView::class.java).firstOrNull { it.id == com.google.android.material.R.id.snackbar_text }?.text?.toString()

    @Test
    fun finishingWithAnEmptyNameMarksTheNameFieldAndSavesNothing() {
        val screen = UiDriver()
        val form = screen.emptyForm()
        form.binding.addSubscriptionPrice.setText("5")

        screen.click(form.binding.addSubscriptionButtonFinish)

        // An empty name is reported on the input layout, not in a snackbar.
        assertEquals(screen.activity.getString(R.string.add_subscription_error_title), form.binding.inputLayout.error.toString())
        assertTrue(screen.current<Any>() is AddSubscriptionFragment)
        assertTrue(screen.subscriptions.all.isEmpty())

        // Typing a name clears the error.
        form.binding.addSubscriptionTitle.setText("G")
        assertNull(form.binding.inputLayout.error)
    }

    @Test
    fun finishingWithAnEmptyOrZeroPriceShowsTheMessageAndSavesNothing() {
        val screen = UiDriver()
        val form = screen.emptyForm()
        form.binding.addSubscriptionTitle.setText("Gym")
        val message = screen.activity.getString(R.string.add_subscription_error_price)

        screen.click(form.binding.addSubscriptionButtonFinish)
        // The price message arrives asynchronously in a snackbar, so the test waits for it.
        screen.until { screen.snackbarText() == message }

        // The test waits for the first snackbar to go, so the next check cannot match the old one.
        screen.until { screen.snackbarText() == null }
        // 0.00 parses to zero and fails the same check as a blank price.
        form.binding.addSubscriptionPrice.setText("0.00")
        screen.click(form.binding.addSubscriptionButtonFinish)
        screen.until { screen.snackbarText() == message }

        assertTrue(screen.current<Any>() is AddSubscriptionFragment)
        assertTrue(screen.subscriptions.all.isEmpty())
    }

    @Test
    fun aTappedRowOpensItsValuesAndAChangedPriceUpdatesThatRow() {
        val netflix = subscription("Netflix", 9.99, "EUR", BillingCycle.MONTHLY, billInDays = 5)
        val screen = UiDriver(netflix)
        val workManager = WorkManager.getInstance(screen.activity)
        fun reminder() = workManager.getWorkInfosForUniqueWork("Subscription ID: ${netflix.uuid}").get().single().state
        // The reminder is scheduled directly with the list's due-date calculator, so the edit
        // starts from existing queued work.
        SubscriptionUtils.scheduleReminder(netflix, screen.activity, screen.list.dueDateCalculator)
        assertEquals(WorkInfo.State.ENQUEUED, reminder())

        screen.click(screen.rows().single())

        val form = screen.loadedForm("Netflix")
        assertEquals("9.99", form.binding.addSubscriptionPrice.text.toString())
        assertEquals("EUR", form.binding.addSubscriptionCurrency.text.toString())
        // An edit opens with the stored values and labels the button Modify.
        assertEquals(screen.activity.getString(R.string.add_button_modify), form.binding.addSubscriptionButtonFinish.text.toString())

        form.binding.addSubscriptionPrice.setText("12.5")
        // The click turns the reminder off before the save.
        screen.click(form.binding.addSubscriptionReminderSwitch)
        screen.finish()

        val saved = screen.subscriptions.all.single()
        // The unchanged uuid shows the row was updated in place, not added.
        assertEquals(Triple(netflix.uuid, 12.5, false), Triple(saved.uuid, saved.price, saved.isReminderEnabled))
        // EUR prices show with the € sign, so 12.5 reads €12.5.
        screen.until { SubscriptionItemBinding.bind(screen.rows().single()).subscriptionPrice.text.toString() == "€12.5" }
        // Switched off, the reminder queued before is dropped.
        assertEquals(WorkInfo.State.CANCELLED, reminder())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theColourPickerDrawsATranslucentColourOverABackdrop() {
        // The top byte 0x80 gives alpha 128 of 255. toInt keeps the bits, so the value becomes a
        // negative Int, because the literal is larger than Int.MAX_VALUE.
        val screen = UiDriver(subscription("Glass").apply { color = 0x80E50914.toInt() })
        screen.click(screen.rows().single())
        screen.click(screen.loadedForm("Glass").binding.addSubscriptionColorButton)

        val preview = screen.dialogView().all(ColorPanelView::class.java).first()
        val bitmap = Bitmap.createBitmap(preview.width, preview.height, Bitmap.Config.ARGB_8888)
        preview.draw(Canvas(bitmap))
        // The centre pixel has alpha 255 even though the colour has alpha 128, because the panel
        // draws the colour over an opaque backdrop.
        assertEquals(255, Color.alpha(bitmap.getPixel(preview.width / 2, preview.height / 2)))
    }

    @Test
    fun aSixthAddShowsTheBlockingDialogWhoseButtonOpensPremium() {
        // With five rows stored, the next add is the sixth.
        val screen = UiDriver(*(1..5).map { subscription("Service $it") }.toTypedArray())

        screen.click(screen.list.binding.subscriptionsButtonAdd)

        // The blocking dialog appears instead of the catalogue, and the list stays on screen.
        assertEquals(screen.activity.getString(R.string.subscriptions_fragment_dialog_blocked_message), screen.sheetText(R.id.dialog_blocked_message))
        assertTrue(screen.current<Any>() is SubscriptionsFragment)

        screen.confirm()
        assertTrue(screen.current<Any>() is PremiumFragment)
        // Opening Premium added nothing, so the count is still five.
        assertEquals(5, screen.subscriptions.all.size)
    }
}
