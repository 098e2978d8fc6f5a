/*
 * Holds the views of the add and edit subscription form, resolved once from an inflated
 * fragment_add_subscription whose root is a CoordinatorLayout. Unlike the about screen, the scroll
 * view here is a descendant and is looked up by id. Construction fails on the first missing id in
 * declaration order, and the binding does no wiring between its fields.
 */
package com.ixnenia.solnolix.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixnenia.magta.views.ElevationScrollView
import com.ixnenia.solnolix.R

/** Binding of layout/fragment_add_subscription: the add / edit form. */
class FragmentAddSubscriptionBinding(@JvmField val root: CoordinatorLayout) : ViewBinding {

    /**
     * The scroll view is looked up by id because the root is the CoordinatorLayout, not this
     * scroll view.
     */
    @JvmField val addSubscriptionLayoutScroll: ElevationScrollView = root.bound(R.id.add_subscription_layout_scroll)
    @JvmField val addSubscriptionLayoutContainer: LinearLayout = root.bound(R.id.add_subscription_layout_container)
    /**
     * The finish button is typed as ExtendedFloatingActionButton, so a plain FloatingActionButton
     * in the layout would fail the field cast during construction.
     */
    @JvmField val addSubscriptionButtonFinish: ExtendedFloatingActionButton = root.bound(R.id.add_subscription_button_finish)
    @JvmField val addSubscriptionIconHolder: FrameLayout = root.bound(R.id.add_subscription_icon_holder)
    @JvmField val addSubscriptionIcon: ImageView = root.bound(R.id.add_subscription_icon)
    @JvmField val inputLayout: TextInputLayout = root.bound(R.id.input_layout)
    /**
     * The seven text fields are all TextInputEditText, and the binding only exposes them, so
     * reading, validating and parsing their text happens outside this class.
     */
    @JvmField val addSubscriptionTitle: TextInputEditText = root.bound(R.id.add_subscription_title)
    @JvmField val addSubscriptionPrice: TextInputEditText = root.bound(R.id.add_subscription_price)
    @JvmField val addSubscriptionCurrency: TextInputEditText = root.bound(R.id.add_subscription_currency)
    @JvmField val addSubscriptionDescription: TextInputEditText = root.bound(R.id.add_subscription_description)
    @JvmField val addSubscriptionFirstBill: TextInputEditText = root.bound(R.id.add_subscription_first_bill)
    @JvmField val addSubscriptionBillingCycle: TextInputEditText = root.bound(R.id.add_subscription_billing_cycle)
    @JvmField val addSubscriptionCategory: TextInputEditText = root.bound(R.id.add_subscription_category)
    @JvmField val addSubscriptionColorPreview: View = root.bound(R.id.add_subscription_color_preview)
    @JvmField val addSubscriptionColorButton: MaterialButton = root.bound(R.id.add_subscription_color_button)
    /**
     * The reminder switch and the reminder field are separate views, and nothing here enables or
     * hides one based on the other.
     */
    @JvmField val addSubscriptionReminderSwitch: SwitchMaterial = root.bound(R.id.add_subscription_reminder_switch)
    @JvmField val addSubscriptionReminder: TextInputEditText = root.bound(R.id.add_subscription_reminder)

    override fun getRoot(): CoordinatorLayout = root

    companion object {
        /**
         * Only bind exists, so the layout must be inflated before binding, and a root that is not
         * a CoordinatorLayout fails the cast.
         */
        @JvmStatic
        fun bind(view: View) = FragmentAddSubscriptionBinding(view as CoordinatorLayout)
    }
}
