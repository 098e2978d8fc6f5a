package app.subscription.listeners

import android.content.DialogInterface
import com.ixnenia.solnolix.database.data.Reminder
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionFragment

internal class ReminderClickListener(
        private val fragment: AddSubscriptionFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // which is the chosen row, mapped through Reminder.fromOrdinal. Unlike a billing cycle
        // change, nothing checks the reminder against the cycle here.
        val reminder = Reminder.fromOrdinal(which)
        val subscription = fragment.subscription

        subscription.reminderType = reminder
        fragment.binding.addSubscriptionReminder.setText(subscription.reminderType.titleRes)

        dialog.dismiss()
    }
}
