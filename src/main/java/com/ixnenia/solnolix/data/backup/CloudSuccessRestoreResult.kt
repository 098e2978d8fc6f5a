package com.ixnenia.solnolix.data.backup

/**
 * Unlike the local restore result, backup may be null here, so callers must check it before
 * reading subscriptions.
 */
class CloudSuccessRestoreResult(val backup: Backup?) : BackupResult()
