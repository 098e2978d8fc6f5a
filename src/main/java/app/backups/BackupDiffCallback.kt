/*
 * Tells DiffUtil how two snapshots of the backup list differ, so only the changed rows are
 * redrawn.
 */
package app.backups

import androidx.recyclerview.widget.DiffUtil

import com.ixnenia.solnolix.data.backup.Backup

class BackupDiffCallback(
    private val oldList: List<Backup>,
    private val newList: List<Backup>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Each backup has its own file, so rows match by file name.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].fileName == newList[newItemPosition].fileName
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Only the date is compared. A backup whose other fields change while its date stays the
        // same is not rebound.
        return oldList[oldItemPosition].date == newList[newItemPosition].date
    }

}
