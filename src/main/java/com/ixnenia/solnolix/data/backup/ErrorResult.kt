/*
 * Failure outcome carrying string resource IDs for its title and message.
 */
package com.ixnenia.solnolix.data.backup

import androidx.annotation.StringRes

class ErrorResult(@StringRes val title: Int, @StringRes val message: Int) : BackupResult()
