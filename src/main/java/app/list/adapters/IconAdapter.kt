/*
 * Shows the icons named in names, each drawn through the DrawableLoader passed in.
 * onCreateViewHolder inflates the card, binds it by hand and attaches an IconClickHandler given
 * the holder and this adapter. The holder keeps its own reference to the loader, so binding needs
 * only the holder and the name.
 */
package app.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.databinding.IconItemBinding
import helpers.DrawableLoader

internal class IconAdapter(val names: List<String>, val iconsHandler: DrawableLoader, val onIconClick: (String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return names.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as IconAdapter.IconViewHolder

        val icon = names[position]
        // The loader is called again each time a row is bound, including when a scrolled-away row
        // comes back.
        val drawable = holder.iconsHandler.loadDrawable(icon)

        holder.binding.iconImage.setImageDrawable(drawable)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.icon_item, parent, false)
        val iconImage = ViewBindings.findChildViewById<ImageView>(view, R.id.icon_image)
        if (iconImage == null) {
            val resourceName = view.resources.getResourceName(R.id.icon_image)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The inflated layout's root must be a MaterialCardView, or this cast throws
        // ClassCastException.
        val card = view as MaterialCardView
        val viewHolder = IconViewHolder(IconItemBinding(card, iconImage), iconsHandler)

        card.setOnClickListener(IconClickHandler(viewHolder, this))

        return viewHolder
    }

    internal class IconViewHolder(val binding: IconItemBinding, val iconsHandler: DrawableLoader) :
        RecyclerView.ViewHolder(binding.rootView)

}
