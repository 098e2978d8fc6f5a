/*
 * Stores and restores subscription backups as Base64-encoded Gson JSON files in a Backups folder
 * under the app's files directory. createBackupContent serializes the repository's current
 * subscriptions with the current time, listBackups decodes every matching file, and restoreBackup
 * clears the repository before writing a chosen backup's subscriptions into it.
 */
package app.backup

import android.content.Context
import android.util.Base64
import app.sorting.SubscriptionsUseCase
import app.subscription.listeners.base64Encode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnenia.solnolix.data.backup.Backup
import java.io.File
import java.nio.charset.Charset
import java.util.Date

class BackupManager(
        @JvmField val repository: SubscriptionsUseCase,
        val gson: Gson,
        private val context: Context
) {

    /**
     * The input is Base64-decoded, read as UTF-8 and parsed as JSON. Any failure, such as bad
     * Base64 or malformed JSON, yields null instead of throwing.
     */
    fun decodeBackup(backup: String): Backup? {
        return try {
            gson.fromJson(String(Base64.decode(backup, Base64.DEFAULT), Charset.forName("UTF-8")), object : TypeToken<Backup>() {}.type)
        } catch (exception: Exception) {
            null
        }
    }

    fun getBackupDirectory(): File {
        val backupDirectory = File(context.filesDir.path + "/Backups/")

        if (!backupDirectory.exists()) {
            backupDirectory.mkdirs()
        }

        return backupDirectory
    }

    fun listBackups(): List<Backup> {
        val backupDirectory = getBackupDirectory()

        // Files without the backup_ prefix are skipped, undecodable files are dropped, and the
        // newest date comes first.
        return backupDirectory.walk().filter { it.nameWithoutExtension.startsWith("backup_") }.map { decodeBackup(it.readText()) }.filterNotNull().sortedByDescending { it.date }.toList()
    }

    fun restoreBackup(backup: Backup) {
        repository.repository.clear()
        repository.repository.replaceAll(backup.subscriptions)
    }

    fun createBackupContent(fileName: String): String {
        val data = Backup(Date().time, fileName, 1, repository.repository.all)

        val backupType = object : TypeToken<Backup>() {}.type
        return gson.toJson(data, backupType).base64Encode()
    }

}
