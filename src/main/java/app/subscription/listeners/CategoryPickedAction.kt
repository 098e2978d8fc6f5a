/*
 * Callback for a category chosen in a picker dialog: it stores the category on the fragment's
 * subscription, shows its title in the category field, then dismisses the dialog it was built
 * with.
 */
package app.subscription.listeners

import androidx.appcompat.app.AlertDialog
import com.ixnenia.solnolix.database.data.Category
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionFragment

internal class CategoryPickedAction(
        private val dialog: AlertDialog,
        private val fragment: AddSubscriptionFragment
) : (Category) -> Unit {

    override fun invoke(category: Category) {
        val subscription = fragment.subscription

        subscription.category = category
        fragment.binding.addSubscriptionCategory.setText(subscription.category.title)

        dialog.dismiss()
    }
}
