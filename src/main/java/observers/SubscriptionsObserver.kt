/*
 * Turns each list that is emitted into an animated RecyclerView update on the subscriptions
 * screen, then refreshes the total and the empty state through the fragment. The adapter's own
 * mutable list is the shared state. The diff compares a copy of it with the new list, the list is
 * then replaced in place, and only the differences are dispatched, so unchanged rows are not
 * rebound.
 */
package observers

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.subscriptions.ui.SubscriptionDiffCallback
import com.ixnenia.solnolix.database.data.Subscription
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsFragment

/**
 * Shows each posted state of the subscriptions screen: the sorted list in the fragment's adapter
 * (subscriptionAdapter), the total and the empty state. The flag tells a fresh load (true) from a re-sort
 * or a delete (false); both are shown the same way.
 */
class SubscriptionsObserver(private val fragment: SubscriptionsFragment) : Observer<Pair<List<Subscription>, Boolean>> {

    override fun onChanged(state: Pair<List<Subscription>, Boolean>) {
        val subscriptions = state.first
        val adapter = fragment.subscriptionAdapter
        val list = fragment.binding.subscriptionsList

        // The adapter outlives the view, so a recreated list is given it again.
        if (list.adapter !== adapter) {
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = adapter
        }

        // Calculated before the adapter's list changes, since that list is the old one.
        val diff = DiffUtil.calculateDiff(SubscriptionDiffCallback(adapter.subscriptions.toList(), subscriptions))
        adapter.subscriptions.clear()
        adapter.subscriptions.addAll(subscriptions)
        // Dispatching after the list has been replaced keeps the adapter's item count in step with
        // the notifications it sends; dispatching earlier would let RecyclerView read rows from
        // the old list.
        diff.dispatchUpdatesTo(adapter)

        fragment.updateTotalPrice(subscriptions)
        fragment.updateEmptyState(subscriptions)
    }

}
