/*
 * Holds the start screen's views as typed fields, each resolved from the constraint root once when
 * the binding is constructed. There is no inflate here: bind only casts a view that is already
 * inflated. SubscriptionsObserver reads subscriptionsList from this binding to attach the adapter
 * and apply each new list.
 */
package com.ixnenia.solnolix.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ixnenia.solnolix.R

/** Binding of layout/fragment_subscriptions: the start screen with the list and its total. */
class FragmentSubscriptionsBinding(@JvmField val root: ConstraintLayout) : ViewBinding {

    @JvmField val subscriptionsLayoutSale: MaterialCardView = root.bound(R.id.subscriptions_layout_sale)
    @JvmField val subscriptionsButtonRow: MaterialButton = root.bound(R.id.subscriptions_button_row)
    @JvmField val subscriptionsButtonInfo: MaterialButton = root.bound(R.id.subscriptions_button_info)
    @JvmField val subscriptionsButtonSettings: MaterialButton = root.bound(R.id.subscriptions_button_settings)
    @JvmField val subscriptionsButtonScreen: MaterialCardView = root.bound(R.id.subscriptions_button_screen)
    @JvmField val subscriptionsTotalTitle: TextView = root.bound(R.id.subscriptions_total_title)
    @JvmField val subscriptionsTotalPrice: TextView = root.bound(R.id.subscriptions_total_price)
    @JvmField val subscriptionsList: RecyclerView = root.bound(R.id.subscriptions_list)
    /**
     * These are ConstraintLayout Groups, and a Group's visibility applies to every view it
     * references. That lets the content and the empty state each be switched as a whole.
     */
    @JvmField val subscriptionsGroupContent: Group = root.bound(R.id.subscriptions_group_content)
    @JvmField val subscriptionsGroupEmpty: Group = root.bound(R.id.subscriptions_group_empty)
    /**
     * The tests click this to open the catalogue, or to get the blocking dialog when five
     * subscriptions are already stored.
     */
    @JvmField val subscriptionsButtonAdd: FloatingActionButton = root.bound(R.id.subscriptions_button_add)

    override fun getRoot(): ConstraintLayout = root

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentSubscriptionsBinding(view as ConstraintLayout)
    }
}
