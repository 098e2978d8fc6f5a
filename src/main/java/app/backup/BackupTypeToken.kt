/*
 * Gives Gson a named type token for reading one Backup.
 */
package app.backup

import com.google.gson.reflect.TypeToken
import com.ixnenia.solnolix.data.backup.Backup

class BackupTypeToken : TypeToken<Backup>()
