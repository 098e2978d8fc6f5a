/*
 * Returns the user to the subscriptions list once the add form reports a save.
 */
package app.observers

import androidx.lifecycle.Observer
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionFragment

/**
 * Watches the add form's success flag (savedState): once the subscription is saved, the form and
 * the catalogue in front of the list are closed and the list shows again.
 */
class SubscriptionSavedObserver(private val fragment: AddSubscriptionFragment) : Observer<Any> {

    override fun onChanged(value: Any) {
        // Only a Boolean true acts; false and any other value are ignored.
        if (value == true) {
            // false keeps subscriptionsFragment itself and pops everything above it on the back
            // stack.
            fragment.baseActivity.controller.popBackStack(R.id.subscriptionsFragment, false)
        }
    }

}
