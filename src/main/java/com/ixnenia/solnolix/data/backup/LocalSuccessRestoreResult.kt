/*
 * Local restore outcome carrying the backup that was read back.
 */
package com.ixnenia.solnolix.data.backup

class LocalSuccessRestoreResult(val backup: Backup) : BackupResult()
