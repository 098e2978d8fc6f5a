/*
 * Handles a click by navigating to the add-subscription screen, passing only a localized title in
 * the argument bundle.
 */
package bundled

import android.os.Bundle
import android.view.View
import app.support.AppUtils
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.screens.bundled_subscriptions_fragment.BundledSubscriptionsFragment

/**
 * "Add own" on the catalogue: opens an empty add form.
 */
class AddOwnClickListener(val fragment: BundledSubscriptionsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = fragment.baseActivity
        // A fresh bundle is built on every click, so no arguments carry over between navigations,
        // and NAVIGATION_TITLE is the only key set.
        val bundle = Bundle()
        bundle.putString("NAVIGATION_TITLE", activity.getString(R.string.add_subscription_title))
        activity.controller.navigate(R.id.addSubscriptionFragment, bundle, AppUtils.createNavOptions())
    }

}
