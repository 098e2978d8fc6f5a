/*
 * Bottom sheet click listener that opens the edit screen for its subscription by passing the uuid
 * and the fragment's base activity to AppUtils.openSubscriptionEdit, then dismisses the sheet.
 */
package app.subscriptions

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixnenia.solnolix.database.data.Subscription
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsFragment
import app.support.AppUtils

class OpenSubscriptionListener(val dialog: BottomSheetDialog, val fragment: SubscriptionsFragment, val subscription: Subscription) : View.OnClickListener {

    override fun onClick(v: View) {
        AppUtils.openSubscriptionEdit(fragment.baseActivity, subscription.uuid)
        dialog.dismiss()
    }

}
