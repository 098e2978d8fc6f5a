package settings

/** Mode 0 confirms clearing the storage, mode 1 opens the sort-order chooser. */
typealias SettingsActionClickListener = app.settings.ConfirmDialogClickListener
