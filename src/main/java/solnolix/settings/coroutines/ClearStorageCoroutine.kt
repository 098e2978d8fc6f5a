package solnolix.settings.coroutines

import androidx.core.content.edit
import com.ixnenia.solnolix.screens.settings_fragments.viewmodels.SettingsViewModel

internal class ClearStorageCoroutine(private val viewModel: SettingsViewModel) {

    operator fun invoke() {
        viewModel.subscriptionRepository.repository.clear()
        // Both the database and preferences are wiped before storageCleared signals completion.
        viewModel.preferencesHandler.preferences.edit { clear() }

        viewModel.storageCleared.postValue(true)
    }

}
