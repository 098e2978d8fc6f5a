/*
 * Shows each subscription as one full-width checkbox, labelled with its title and ticked from
 * isReminderEnabled. The box is the whole row and is built in code, with no layout file.
 * onReminderChanged is the uuid callback the owner supplies; Manage reminders passes a
 * ReminderChangeRecorder.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.adapters.ClickHandler
import com.google.android.material.checkbox.MaterialCheckBox
import com.ixnenia.solnolix.database.data.Subscription

/**
 * The Manage reminders list: one checkbox per subscription, ticked while its reminder is on.
 * Toggling a box writes the choice into the subscription and reports its uuid.
 */
class ManageRemindersAdapter(
    val subscriptions: List<Subscription>,
    val onReminderChanged: (String) -> Unit
) : RecyclerView.Adapter<ManageRemindersAdapter.ManageRemindersViewHolder>() {

    class ManageRemindersViewHolder(val checkBox: MaterialCheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManageRemindersViewHolder {
        val checkBox = MaterialCheckBox(parent.context)
        checkBox.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val holder = ManageRemindersViewHolder(checkBox)
        /**
         * The listener is attached once per holder, not on every bind, which is why ClickHandler
         * gets the holder and the adapter rather than a fixed position.
         */
        checkBox.setOnClickListener(ClickHandler(holder, this))
        return holder
    }

    override fun onBindViewHolder(holder: ManageRemindersViewHolder, position: Int) {
        holder.checkBox.text = subscriptions[position].title
        // This is set on every bind, so a recycled box shows its new subscription's state and not
        // the previous one's.
        holder.checkBox.isChecked = subscriptions[position].isReminderEnabled
    }

    override fun getItemCount() = subscriptions.size
}
