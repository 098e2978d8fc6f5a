package app.ui

import dev.chrisbanes.insetter.InsetterDsl

// Only the third flag is enabled; the last argument configures the selected type
val StatusBarPadding: InsetterDsl.() -> Unit = {
    type(false, false, true, false, false, false, false, false, PaddingBlock)
}
