package app.settings

import android.content.DialogInterface
import androidx.appcompat.widget.l_2
import app.viewmodels.SettingsViewModelBlock
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment
import app.coroutines.a_2
import s5.h0_2

class SettingsViewModelClickListener(
    private val fragment: SettingsFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        // dialogInterface and which are ignored; every button starts the same block.
        val viewModel = fragment.settingsViewModel.value
        // Starts the view model's block in its scope; mask 2 leaves the start mode at its default
        a_2.f(l_2.d(viewModel), h0_2.a, null, SettingsViewModelBlock(viewModel, null), 2, null)
    }

}
