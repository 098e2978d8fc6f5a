/*
 * Maps a tap on a row to the subscription that row currently shows.
 */
package listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.subscriptions.ui.SubscriptionAdapter

/**
 * A tap on a row of the subscriptions list hands that row's subscription to the adapter's
 * onItemClick.
 */
class SubscriptionClickListener(
    private val viewHolder: SubscriptionAdapter.ViewHolder,
    private val adapter: SubscriptionAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The position is read at tap time, so inserts or removals since binding are already
        // counted. While the holder has no position, for example while it is being removed, the
        // tap is ignored.
        val index = viewHolder.adapterPosition
        if (index != RecyclerView.NO_POSITION) {
            adapter.onItemClick(adapter.subscriptions[index])
        }
    }

}
