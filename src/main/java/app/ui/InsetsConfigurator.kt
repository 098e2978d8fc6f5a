package app.ui

import q4.f_2

// Only the third flag is enabled; the last argument configures the selected type
val InsetsConfigurator: f_2.() -> Unit = {
    a(false, false, true, false, false, false, false, false, TypeConfigurator)
}
