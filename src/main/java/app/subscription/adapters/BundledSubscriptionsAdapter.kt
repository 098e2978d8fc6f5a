/*
 * Binds the catalogue list to RecyclerView rows. onCreateViewHolder inflates a row and attaches
 * its single click handler once, and onBindViewHolder fills the icon, its tint and the title for a
 * position. Both look entries up by index in the same list.
 */
package app.subscription.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.subscription.bundled.BundledSubscriptionsClickListener
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.database.data.BundledSubscription
import com.ixnenia.solnolix.databinding.CategoryItemBinding
import helpers.DrawableLoader

/**
 * The catalogue of known services: one row per bundled subscription, its icon in its colour and
 * its title. A tap hands the row's entry to onItemClick.
 */
class BundledSubscriptionsAdapter(
    val subscriptions: List<BundledSubscription>,
    val iconsHandler: DrawableLoader,
    val onItemClick: BundledSubscriptionsClickListener
) : RecyclerView.Adapter<BundledSubscriptionsAdapter.ViewHolder>() {

    class ViewHolder(val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return subscriptions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.category_item, parent, false)
        val viewHolder = ViewHolder(CategoryItemBinding.bind(view))

        viewHolder.binding.root.setOnClickListener {
            val position = viewHolder.adapterPosition
            // The position is read at tap time rather than captured at creation, because one
            // holder is rebound to many rows. NO_POSITION, seen while the row is being removed or
            // before layout, drops the tap.
            if (position != RecyclerView.NO_POSITION) {
                onItemClick(subscriptions[position])
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val subscription = subscriptions[position]

        holder.binding.categoryIcon.setImageDrawable(iconsHandler.loadDrawable(subscription.icon))
        // parseColor throws IllegalArgumentException for a string it cannot read, so each entry's
        // color must use a form such as #RRGGBB or #AARRGGBB.
        holder.binding.categoryIcon.imageTintList = ColorStateList.valueOf(Color.parseColor(subscription.color))
        holder.binding.categoryTitle.text = subscription.title
    }

}
