package app.ui

import dev.chrisbanes.insetter.InsetterApplyTypeDsl as e_2

/**
 * Lambda with an e_2 receiver, passed as InsetsConfigurator's last argument.
 */
val TypeConfigurator: e_2.() -> Unit = { padding() }
