package app.ui

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

/**
 * Lambda with an InsetterApplyTypeDsl receiver, passed as InsetsConfigurator's last argument.
 */
val TypeConfigurator: InsetterApplyTypeDsl.() -> Unit = { padding() }
