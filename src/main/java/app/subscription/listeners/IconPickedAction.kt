/*
 * Callback for an icon picker: shows the drawable the fragment's iconsHandler loads for the chosen
 * icon name, stores that name on the subscription, and closes the dialog.
 */
package app.subscription.listeners

import androidx.appcompat.app.AlertDialog
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionFragment

internal class IconPickedAction(
        private val dialog: AlertDialog,
        private val fragment: AddSubscriptionFragment,
) : (String) -> Unit {

    override fun invoke(icon: String) {
        fragment.binding.addSubscriptionIcon.setImageDrawable(fragment.iconsHandler.loadDrawable(icon))
        fragment.subscription.icon = icon
        dialog.dismiss()
    }
}
