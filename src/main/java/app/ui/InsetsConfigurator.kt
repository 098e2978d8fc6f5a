package app.ui

import dev.chrisbanes.insetter.InsetterDsl as f_2

// Only the third flag is enabled; the last argument configures the selected type
val InsetsConfigurator: f_2.() -> Unit = {
    type(false, false, true, false, false, false, false, false, TypeConfigurator)
}
