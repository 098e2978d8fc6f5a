/*
 * Serves as one click listener for three list adapters, and the constructor chosen decides which.
 * Each constructor records a kind tag, the row's view holder and its adapter. onClick branches on
 * kind, casts the stored holder and adapter back to the matching types, and turns the row's
 * current position into a call on that adapter. A holder reporting NO_POSITION, as a row being
 * removed or not yet laid out can, makes the click do nothing.
 */
package app.list.adapters

import adapters.ManageRemindersAdapter
import app.subscription.adapters.BackupListAdapter
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView

internal class ClickHandler : View.OnClickListener {

    // Which adapter this listener serves: 0 categories, 1 backups, 2 reminders
    private val kind: Int
    private val viewHolder: RecyclerView.ViewHolder
    private val adapter: Any

    constructor(viewHolder: CategoryAdapter.CategoryViewHolder, adapter: CategoryAdapter) {
        kind = 0
        this.viewHolder = viewHolder
        this.adapter = adapter
    }

    constructor(viewHolder: BackupListAdapter.BackupViewHolder, adapter: BackupListAdapter) {
        kind = 1
        this.viewHolder = viewHolder
        this.adapter = adapter
    }

    constructor(viewHolder: ManageRemindersAdapter.ManageRemindersViewHolder, adapter: ManageRemindersAdapter) {
        kind = 2
        this.viewHolder = viewHolder
        this.adapter = adapter
    }

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                viewHolder as CategoryAdapter.CategoryViewHolder
                adapter as CategoryAdapter
                // The position is read at click time rather than at creation, because a recycled
                // holder is rebound to different rows.
                val index = viewHolder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    adapter.callback(adapter.categories[index])
                }
                return
            }

            1 -> {
                viewHolder as BackupListAdapter.BackupViewHolder
                adapter as BackupListAdapter
                val index = viewHolder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    adapter.onDeleteClick(adapter.items[index], index)
                }
                return
            }

            else -> {
                viewHolder as ManageRemindersAdapter.ManageRemindersViewHolder
                adapter as ManageRemindersAdapter
                val index = viewHolder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    // Sets the reminder flag on the list's own subscription object from the
                    // checkbox state, then passes that object's uuid on. The clicked view must be
                    // a CheckBox, or the cast throws.
                    adapter.onReminderChanged(adapter.subscriptions[index].apply {
                        this.isReminderEnabled = (view as CheckBox).isChecked
                    }.uuid)
                }
                return
            }
        }
    }

}
