/*
 * Resolves the holder's current position at press time, so the subscription and index passed on
 * match the row that is bound now.
 */
package app.subscriptions.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A long press on a row of the subscriptions list hands the row's subscription and position to
 * the adapter's onItemLongClick.
 */
class SubscriptionLongClickListener(
    private val viewHolder: SubscriptionAdapter.ViewHolder,
    private val adapter: SubscriptionAdapter
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val index = viewHolder.adapterPosition
        if (index != RecyclerView.NO_POSITION) {
            adapter.onItemLongClick(adapter.subscriptions[index], index)
        }
        // Returning true consumes the press, so no click follows, even when nothing was called.
        return true
    }

}
