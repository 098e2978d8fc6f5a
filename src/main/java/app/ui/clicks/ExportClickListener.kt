/*
 * Starts the fragment's open-document launcher on click. The chosen file's uri comes back through
 * that launcher's registered callback, not through this listener.
 */
package app.ui.clicks

import android.view.View
import com.ixnenia.solnolix.screens.settings_fragments.BackupsSettingsFragment

/**
 * The Backups screen's import/export button: each backup row exports itself, so this one picks a
 * backup file to import; FragmentCallback reads it.
 */
class ExportClickListener(private val fragment: BackupsSettingsFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any type: exported backups are created without a fixed MIME type.
        fragment.openDocumentLauncher.launch(arrayOf("*/*"))
    }

}
