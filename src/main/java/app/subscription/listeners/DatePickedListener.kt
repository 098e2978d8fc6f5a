/*
 * Positive-button callback for a Material date picker that writes the chosen day to the fragment's
 * subscription and refreshes the first-bill field.
 */
package app.subscription.listeners

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionFragment
import dates.DateFormatter
import java.util.Date

internal class DatePickedListener<S>(
        private val fragment: AddSubscriptionFragment
) : MaterialPickerOnPositiveButtonClickListener<S> {

    override fun onPositiveButtonClick(selection: S) {
        // S must be Long at run time, as from a single-date picker; firstBill and nextBill both
        // take the same millisecond value.
        val millis = selection as Long
        val subscription = fragment.subscription

        subscription.firstBill = millis
        subscription.nextBill = millis
        fragment.binding.addSubscriptionFirstBill.setText(DateFormatter.formatDay(Date(subscription.firstBill)))
    }

}
