/*
 * Dialog click listener for a currency list: the tapped row picks a string from choices, which is
 * saved as the subscription's currency and shown before the dialog closes.
 */
package app.subscription.listeners

import android.content.DialogInterface
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionFragment

internal class StringChoiceListener(
        private val choices: Array<String>,
        private val fragment: AddSubscriptionFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // which must be a valid index into choices, so the dialog's rows must come from this same
        // array.
        val currency = choices[which]
        val subscription = fragment.subscription

        subscription.currency = currency
        fragment.binding.addSubscriptionCurrency.setText(subscription.currency)

        dialog.dismiss()
    }
}
