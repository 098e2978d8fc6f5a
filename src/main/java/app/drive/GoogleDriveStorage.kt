/*
 * Keeps the app's backup as a text file in Google Drive. initDrive must return true before
 * readBackup or writeBackup is called, since both use the drive field. Each of them lists files in
 * the drive space and picks the first one named Solnolix.txt. Reading returns that file's text,
 * and writing updates it or creates a new file. The Drive calls run as blocking requests on the
 * caller's thread.
 */
package app.drive

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.ByteArrayContent
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.api.services.drive.model.File
import com.ixnenia.solnolix.R
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Collections

class GoogleDriveStorage : BackupStorage {

    /**
     * Reading this before a successful initDrive throws UninitializedPropertyAccessException.
     */
    lateinit var drive: Drive

    // Request code of the Google sign-in that the Backups screen starts and then receives.
    val REQUEST_SIGN_IN = 100

    override suspend fun readBackup(): String? {
        val files = drive.files().list().setSpaces("drive").execute().files

        // Takes the first file named exactly "Solnolix.txt" and returns null if there is none. Lines
        // are joined with no separator, so line breaks are dropped.
        return files.firstOrNull { file ->
            file.name == "Solnolix.txt"
        }?.let { file ->
            drive.files().get(file.id).executeMediaAsInputStream().use { inputStream ->
                BufferedReader(InputStreamReader(inputStream)).use { reader ->
                    reader.readLines().joinToString("")
                }
            }
        }
    }

    override suspend fun writeBackup(name: String, data: String) {
        val files = drive.files().list().setSpaces("drive").execute().files

        val foundFile = files.firstOrNull { file ->
            file.name == "Solnolix.txt"
        }

        // The metadata sets the file name from name on both create and update, while both lookups
        // match only Solnolix.txt.
        val fileMetadata = File().apply { this.name = name }
        val fileContent = ByteArrayContent.fromString("text/plain", data)
        if (foundFile == null) {
            drive.files().create(fileMetadata, fileContent).execute()
        } else {
            // The existing file is found by its id, and its content is replaced with data.
            drive.files().update(foundFile.id, fileMetadata, fileContent).execute()
        }
    }

    fun initDrive(context: Context): Boolean {
        val account = GoogleSignIn.getLastSignedInAccount(context)
        if (account != null) {
            // The DRIVE_FILE scope limits access to files this app created or opened.
            val credential = GoogleAccountCredential.usingOAuth2(
                context, Collections.singleton(DriveScopes.DRIVE_FILE)
            )
            credential.selectedAccount = account.account
            drive = Drive.Builder(
                NetHttpTransport(),
                GsonFactory(),
                credential
            )
                .setApplicationName(context.getString(R.string.app_name))
                .build()
        }
        // Returns false and leaves drive unset when no account has signed in.
        return account != null
    }
}
