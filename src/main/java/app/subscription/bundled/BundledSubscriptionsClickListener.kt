/*
 * Packs the catalogue entry's uuid and three flags into a Bundle, then sends the activity's
 * controller to the add-subscription destination with the shared nav options. Only the uuid
 * travels, not the entry itself.
 */
package app.subscription.bundled

import android.os.Bundle
import app.support.AppUtils
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.database.data.BundledSubscription
import com.ixnenia.solnolix.screens.bundled_subscriptions_fragment.BundledSubscriptionsFragment

/**
 * A catalogue row tap: opens the add form filled from the picked service.
 */
class BundledSubscriptionsClickListener(val fragment: BundledSubscriptionsFragment) : (BundledSubscription) -> Unit {

    override fun invoke(subscription: BundledSubscription) {
        val activity = fragment.baseActivity
        val bundle = Bundle()
        bundle.putString("NAVIGATION_TITLE", activity.getString(R.string.add_subscription_title))
        // The destination reads these keys by their exact strings, so a key renamed only here
        // arrives as missing.
        bundle.putString("NAVIGATION_ADD_SUBSCRIPTION_ID", subscription.uuid)
        // The form loads the entry from the catalogue database, not from the user's subscriptions.
        bundle.putBoolean("NAVIGATION_ADD_SUBSCRIPTION_IS_BUNDLE", true)
        bundle.putBoolean("NAVIGATION_ADD_SUBSCRIPTION_IS_MODIFICATION", false)
        activity.controller.navigate(R.id.addSubscriptionFragment, bundle, AppUtils.createNavOptions())
    }

}
