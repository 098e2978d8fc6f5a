package com.ixnenia.solnolix.data.backup

/**
 * Carries the backup read from the cloud; it is only posted once the backup has been decoded.
 */
class CloudSuccessRestoreResult(val backup: Backup) : BackupResult()
