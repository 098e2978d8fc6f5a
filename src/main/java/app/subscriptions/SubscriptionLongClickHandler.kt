/*
 * Shows a bottom sheet of actions for a long-pressed subscription. It inflates the sheet layout
 * and confirms each required child in a fixed order. It then wraps the root in a
 * BottomSheetDialog, gives the open and delete rows their listeners and shows the dialog. Both
 * listeners share the fragment and also receive the dialog.
 */
package app.subscriptions

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.database.data.Subscription
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsFragment
import androidx.viewbinding.ViewBindings

/**
 * Implementing Function2 lets an instance be passed wherever a (Subscription, Int) -> Unit
 * callback is expected.
 */
class SubscriptionLongClickHandler(val fragment: SubscriptionsFragment): Function2<Subscription, Int, Unit> {
    /**
     * Builds and shows the sheet for a long-pressed row; position goes only to the delete action.
     */
    override fun invoke(subscription: Subscription, position: Int) {
        // requireContext throws IllegalStateException when the fragment is detached, so a long
        // press that arrives late fails here before anything is inflated.
        val context = fragment.requireContext()
        val view = LayoutInflater.from(context).inflate(R.layout.sheet_more, null, false)

        // Every child of the sheet must be present, otherwise the missing one is reported
        var missingId = R.id.sheet_more_cancel
        if (ViewBindings.findChildViewById<MaterialButton>(view, R.id.sheet_more_cancel) != null) {
            // For example, with cancel and delete found but open absent, missingId ends at
            // sheet_more_open and the message names that id.
            missingId = R.id.sheet_more_delete
            val delete = ViewBindings.findChildViewById<TextView>(view, R.id.sheet_more_delete)
            if (delete != null) {
                missingId = R.id.sheet_more_open
                val openDetails = ViewBindings.findChildViewById<TextView>(view, R.id.sheet_more_open)
                if (openDetails != null) {
                    missingId = R.id.sheet_more_title
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.sheet_more_title) != null) {
                        // The inflated root must be a LinearLayout, or this cast throws.
                        val root = view as LinearLayout
                        val dialog = BottomSheetDialog(context).apply {
                            setContentView(root)

                            // The root has a parent only after setContentView, so this must come
                            // after it.
                            val parent = root.parent as View
                            // The peek height is in pixels; 2000 lets a tall sheet show without
                            // dragging.
                            BottomSheetBehavior.from(parent).peekHeight = 2000
                        }

                        // The open action gets the subscription itself, while the delete action
                        // gets only its list position. Both share the dialog and the fragment.
                        openDetails.setOnClickListener(OpenSubscriptionListener(dialog, fragment, subscription))
                        delete.setOnClickListener(DeleteSubscriptionListener(dialog, fragment, position))

                        dialog.show()
                        // Returning here skips the missing-view exception below.
                        return
                    }
                }
            }
        }
        // missingId holds the first id whose lookup failed, so the message names that view.
        val resourceName = view.resources.getResourceName(missingId)
        // getResourceName gives the full package:type/entry form, so the text ends in something
        // like id/sheet_more_open.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
