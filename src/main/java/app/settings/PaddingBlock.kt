package app.settings

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

/**
 * Calls padding() on the receiver; passed last by NavigationBarPadding.
 */
internal val PaddingBlock: InsetterApplyTypeDsl.() -> Unit = {
    padding()
}
