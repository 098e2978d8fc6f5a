/*
 * Snapshot of a backup: creation time, optional file name, version and subscriptions.
 */
package com.ixnenia.solnolix.data.backup

import com.ixnenia.solnolix.database.data.Subscription

class Backup(
        val date: Long,
        val fileName: String?,
        private val version: Int,
        val subscriptions: List<Subscription>
)
