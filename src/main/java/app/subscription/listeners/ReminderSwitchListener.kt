/*
 * Writes into the fragment's shared subscription object on every change, so a later save carries
 * the last switch state. The fragment's binding is read on each call and must exist by then.
 */
package app.subscription.listeners

import android.widget.CompoundButton
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionFragment

/**
 * The reminder switch of the add form: stores the choice on the subscription, and the reminder
 * type can be picked only while reminders are on.
 */
internal class ReminderSwitchListener(
        private val fragment: AddSubscriptionFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.subscription.isReminderEnabled = isChecked
        fragment.binding.addSubscriptionReminder.isEnabled = isChecked
    }
}
