/*
 * Runs the settings view model's block in the background when a dialog button is tapped, without
 * dismissing the dialog itself.
 */
package app.settings

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.viewmodels.SettingsViewModelBlock
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class SettingsViewModelClickListener(
    private val fragment: SettingsFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        // The dialog and the button index go unused, and launch returns at once.
        val viewModel = fragment.settingsViewModel
        // Starts the view model's block in its scope on the IO dispatcher
        viewModel.viewModelScope.launch(Dispatchers.IO) { SettingsViewModelBlock(viewModel)() }
    }

}
