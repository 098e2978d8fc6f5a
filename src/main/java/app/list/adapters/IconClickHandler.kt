/*
 * Turns a tap on an icon row into a call to onIconClick with the name at that row.
 */
package app.list.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A tap on an icon of the picker hands that icon's name to the adapter's callback.
 */
internal class IconClickHandler(
    private val viewHolder: IconAdapter.IconViewHolder,
    private val adapter: IconAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        val index = viewHolder.bindingAdapterPosition
        // NO_POSITION means the holder is no longer bound to a row, for example just after its
        // item was removed. The tap is then ignored.
        if (index != RecyclerView.NO_POSITION) {
            adapter.onIconClick(adapter.names[index])
        }
    }

}

/**
 * RecyclerView 1.1 (the version on the class path) has no bindingAdapterPosition; with one
 * adapter per list the two are the same.
 */
internal val RecyclerView.ViewHolder.bindingAdapterPosition: Int
    get() = adapterPosition
