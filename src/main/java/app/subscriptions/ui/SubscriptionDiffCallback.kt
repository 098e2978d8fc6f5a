/*
 * Compares two Subscription list snapshots for DiffUtil, which turns the differences into
 * item-level adapter updates.
 */
package app.subscriptions.ui

import androidx.recyclerview.widget.DiffUtil

import com.ixnenia.solnolix.database.data.Subscription

class SubscriptionDiffCallback(
    private val oldList: List<Subscription>,
    private val newList: List<Subscription>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Items match by uuid, so an edited subscription still counts as the same row.
        return oldList[oldItemPosition].uuid == newList[newItemPosition].uuid
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Full equality decides contents, so any changed field makes the row rebind.
        return oldList[oldItemPosition].equals(newList[newItemPosition])
    }

}
