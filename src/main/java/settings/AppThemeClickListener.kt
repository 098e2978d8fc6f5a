package settings

/** The App theme row's listener: mode 0 of DarkModeDialogClickListener, the dark-mode chooser. */
typealias AppThemeClickListener = app.settings.DarkModeDialogClickListener
