/*
 * Gives typed access to the catalogue list and the add-own button of an inflated
 * fragment_bundled_subscriptions, resolving both once when the binding is constructed.
 */
package com.ixnenia.solnolix.databinding

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.ixnenia.magta.views.ElevationRecyclerView
import com.ixnenia.solnolix.R

/** Binding of layout/fragment_bundled_subscriptions: the catalogue of known services. */
class FragmentBundledSubscriptionsBinding(@JvmField val root: CoordinatorLayout) : ViewBinding {

    /**
     * The list is looked up before the button, so a layout missing both reports
     * bundle_subscriptions_list.
     */
    @JvmField val bundleSubscriptionsList: ElevationRecyclerView = root.bound(R.id.bundle_subscriptions_list)
    @JvmField val bundleSubscriptionsButtonAddOwn: ExtendedFloatingActionButton = root.bound(R.id.bundle_subscriptions_button_add_own)

    override fun getRoot(): CoordinatorLayout = root

    companion object {
        /**
         * The cast of the root to CoordinatorLayout fails before either lookup if the layout root
         * has another type.
         */
        @JvmStatic
        fun bind(view: View) = FragmentBundledSubscriptionsBinding(view as CoordinatorLayout)
    }
}
