/*
 * Gives typed access to the icon, title, price and next-payment text of one subscription row,
 * resolved from the card root at construction. bind only casts, and the tests call it on a row
 * that is already shown to read its price text, for example "€12.5" after an edit.
 */
package com.ixnenia.solnolix.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.ixnenia.solnolix.R

/** Binding of layout/subscription_item: one row of the subscriptions list. */
class SubscriptionItemBinding(@JvmField val root: MaterialCardView) : ViewBinding {

    @JvmField val subscriptionIcon: ImageView = root.bound(R.id.subscription_icon)
    @JvmField val subscriptionTitle: TextView = root.bound(R.id.subscription_title)
    @JvmField val subscriptionPrice: TextView = root.bound(R.id.subscription_price)
    @JvmField val subscriptionNextPayment: TextView = root.bound(R.id.subscription_next_payment)

    override fun getRoot(): MaterialCardView = root

    companion object {
        @JvmStatic
        fun bind(view: View) = SubscriptionItemBinding(view as MaterialCardView)
    }
}
