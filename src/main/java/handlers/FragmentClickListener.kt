package handlers

/** The shared screen listener whose Settings branch opens the Backups screen. */
typealias FragmentClickListener = app.ui.clicks.FragmentClickListener
