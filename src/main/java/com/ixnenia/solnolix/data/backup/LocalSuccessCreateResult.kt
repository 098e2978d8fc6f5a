/*
 * Stateless outcome signalling that a local backup file was created successfully.
 */
package com.ixnenia.solnolix.data.backup

object LocalSuccessCreateResult : BackupResult()
