/*
 * Root of the closed set of outcomes reported by backup operations.
 */
package com.ixnenia.solnolix.data.backup

sealed class BackupResult
