/*
 * Declares suspending read and write of one named text backup.
 */
package app.drive

interface BackupStorage {

    suspend fun readBackup(): String?

    suspend fun writeBackup(name: String, data: String)
}
