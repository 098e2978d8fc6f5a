package app.ui

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

/**
 * Lambda with an InsetterApplyTypeDsl receiver, passed as StatusBarPadding's last argument.
 */
val PaddingBlock: InsetterApplyTypeDsl.() -> Unit = { padding() }
