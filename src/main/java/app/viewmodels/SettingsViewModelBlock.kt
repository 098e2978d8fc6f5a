package app.viewmodels

/** The block that the clear-storage confirmation runs: ClearStorageCoroutine. */
internal typealias SettingsViewModelBlock = solnolix.settings.coroutines.ClearStorageCoroutine
