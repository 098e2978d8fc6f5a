/*
 * Binds local backups into rows from items, a mutable list its owner can change in place. Restore
 * and export get fresh lambdas on every bind, each capturing that row's backup. Delete gets one
 * ClickHandler per holder, which reaches onDeleteClick and from there showDeleteDialog with the
 * backup and its position.
 */
package app.subscription.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.adapters.ClickHandler
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.data.backup.Backup
import com.ixnenia.solnolix.databinding.ItemBackupBinding
import java.text.DateFormat
import java.util.Date

/**
 * The local backups list: each row shows a backup's time and size, with buttons to restore,
 * export and delete it.
 */
class BackupListAdapter(
    val items: MutableList<Backup>,
    private val showDeleteDialog: (Backup, Int) -> Unit,
    private val restoreBackup: (Backup) -> Unit,
    private val exportBackup: (Backup) -> Unit
) : RecyclerView.Adapter<BackupListAdapter.BackupViewHolder>() {

    // The same list under the name ResultObserver reads.
    val backups get() = items

    // The delete button goes through app.list.adapters.ClickHandler, which passes the position.
    fun onDeleteClick(backup: Backup, position: Int) = showDeleteDialog(backup, position)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackupViewHolder {
        val viewHolder = BackupViewHolder(ItemBackupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // This is set once per holder rather than on each bind, so the holder is handed over
        // instead of a fixed backup.
        viewHolder.binding.itemBackupDelete.setOnClickListener(ClickHandler(viewHolder, this))
        return viewHolder
    }

    override fun onBindViewHolder(holder: BackupViewHolder, position: Int) {
        val backup = items[position]
        val context = holder.binding.root.context

        // date is epoch milliseconds, shown as a medium date and short time in the device's locale
        // and time zone.
        holder.binding.itemBackupTitle.text = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(backup.date))
        // The description is filled with the number of subscriptions in the backup.
        holder.binding.itemBackupDescription.text = context.getString(R.string.backups_item_description, backup.subscriptions.size)
        // Reassigned on each bind, so a recycled row restores or exports its current backup.
        holder.binding.itemBackupRestore.setOnClickListener { restoreBackup(backup) }
        holder.binding.itemBackupExport.setOnClickListener { exportBackup(backup) }
    }

    class BackupViewHolder(val binding: ItemBackupBinding) : RecyclerView.ViewHolder(binding.root)

}
