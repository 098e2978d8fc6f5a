/*
 * Shows a mutable list of Subscription records as card rows in a RecyclerView. onCreateViewHolder
 * inflates each row and wraps it in a ViewHolder that carries the adapter's currency formatter,
 * drawable loader and due-date helper. It also attaches click and long-click listeners that get
 * both the holder and this adapter. onBindViewHolder then fills the row from
 * subscriptions[position]. The list is a public var, so code that replaces or edits it must also
 * notify the adapter to keep rows in sync.
 */
package app.subscriptions.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.database.data.Subscription

import java.text.NumberFormat

import app.sorting.CurrencyFormatter

import app.support.AppUtils

import helpers.DrawableLoader
import helpers.DueDateCalculator

import com.ixnenia.solnolix.databinding.SubscriptionItemBinding

import listeners.SubscriptionClickListener

class SubscriptionAdapter(
    var subscriptions: MutableList<Subscription>,
    val currenciesRepository: CurrencyFormatter,
    val iconsHandler: DrawableLoader,
    val datesHandler: DueDateCalculator,
    val onItemClick: (Subscription) -> Unit,
    val onItemLongClick: (Subscription, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the row binding plus the three helpers, so binding uses the holder's own references.
     */
    class ViewHolder(
        val binding: SubscriptionItemBinding,
        val currenciesRepository: CurrencyFormatter,
        val iconsHandler: DrawableLoader,
        val datesHandler: DueDateCalculator
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return subscriptions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type; any other
        // holder would throw ClassCastException.
        holder as ViewHolder
        val subscription = subscriptions[position]

        holder.binding.root.setCardBackgroundColor(subscription.color)

        holder.binding.subscriptionIcon.setImageDrawable(holder.iconsHandler.loadDrawable(subscription.icon))
        holder.binding.subscriptionIcon.contentDescription = subscription.title
        holder.binding.subscriptionTitle.text = subscription.title
        // The price is first formatted with the default locale's number format, so 9.99 may read
        // "9.99" or "9,99", and that text is then combined with the currency code.
        holder.binding.subscriptionPrice.text = holder.currenciesRepository.format(subscription.currency, NumberFormat.getNumberInstance().format(subscription.price))
        // The due-date text is uppercased for display.
        holder.binding.subscriptionNextPayment.text = holder.datesHandler.formatDueDate(subscription).uppercase()

        // One colour drives the card background, the icon tint and all three text colours.
        val color = subscription.color
        AppUtils.tintImageView(holder.binding.subscriptionIcon, color)
        AppUtils.setTextColor(holder.binding.subscriptionTitle, color)
        AppUtils.setTextColor(holder.binding.subscriptionPrice, color)
        AppUtils.setTextColor(holder.binding.subscriptionNextPayment, color)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.subscription_item, parent, false)
        val viewHolder = ViewHolder(SubscriptionItemBinding.bind(rootView), currenciesRepository, iconsHandler, datesHandler)

        // The listeners receive the holder and adapter, not a fixed position.
        viewHolder.binding.root.setOnClickListener(SubscriptionClickListener(viewHolder, this))
        viewHolder.binding.root.setOnLongClickListener(SubscriptionLongClickListener(viewHolder, this))

        return viewHolder
    }

}
