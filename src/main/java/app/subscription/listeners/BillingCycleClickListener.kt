/*
 * Applies a billing cycle picked in a dialog to the add-subscription screen's subscription,
 * updating the model before its text field. If the new cycle clashes with the current reminder
 * choice, the reminder falls back to ONE_DAY and its field is refreshed too, and then the dialog
 * closes.
 */
package app.subscription.listeners

import android.content.DialogInterface
import com.ixnenia.solnolix.database.data.BillingCycle
import com.ixnenia.solnolix.database.data.BillingCycle.Companion.getTitleRes
import com.ixnenia.solnolix.database.data.Reminder
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionFragment

internal class BillingCycleClickListener(
        private val fragment: AddSubscriptionFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // which must be a BillingCycle ordinal; for any other row firstOrNull gives null and the
        // cast throws.
        val billingCycle = BillingCycle.values().toList().firstOrNull { it.ordinal == which } as BillingCycle
        val subscription = fragment.subscription

        subscription.billingCycle = billingCycle
        // nextBill restarts from firstBill, as it does when a date is picked.
        subscription.nextBill = subscription.firstBill

        fragment.binding.addSubscriptionBillingCycle.setText(subscription.billingCycle.getTitleRes())

        // For example, WEEKLY with TWO_WEEKS switches to ONE_DAY, while MONTHLY with TWO_WEEKS is
        // kept.
        val needChange = (subscription.billingCycle == BillingCycle.WEEKLY
                && (subscription.reminderType == Reminder.ONE_WEEK
                || subscription.reminderType == Reminder.TWO_WEEKS
                || subscription.reminderType == Reminder.ONE_MONTH)
                ) || (
                subscription.billingCycle == BillingCycle.MONTHLY
                        && subscription.reminderType == Reminder.ONE_MONTH
                )
        if (needChange) {
            subscription.reminderType = Reminder.ONE_DAY
            fragment.binding.addSubscriptionReminder.setText(subscription.reminderType.titleRes)
        }

        dialog.dismiss()
    }
}
