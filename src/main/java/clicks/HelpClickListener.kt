package clicks

/** The Settings help row's listener: the Settings branch of app.clicks.FragmentClickListener (FAQ page). */
typealias HelpClickListener = app.clicks.FragmentClickListener
