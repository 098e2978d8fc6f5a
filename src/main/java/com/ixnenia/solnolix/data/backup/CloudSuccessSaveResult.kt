/*
 * Stateless outcome signalling that a cloud save finished without error.
 */
package com.ixnenia.solnolix.data.backup

object CloudSuccessSaveResult : BackupResult()
