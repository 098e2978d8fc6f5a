/*
 * Item click callback, usable wherever a (Subscription) -> Unit function is expected, that opens
 * the edit screen for the clicked subscription by uuid through the fragment's base activity.
 */
package app.subscriptions

import com.ixnenia.solnolix.database.data.Subscription
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsFragment
import app.support.AppUtils

class SubscriptionClickHandler(val fragment: SubscriptionsFragment): Function1<Subscription, Unit> {
    override fun invoke(subscription: Subscription) {
        AppUtils.openSubscriptionEdit(fragment.baseActivity, subscription.uuid)
    }

}
