package app.settings

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

/**
 * Calls margin() on the receiver; passed last by NavigationBarMargin.
 */
internal val MarginBlock: InsetterApplyTypeDsl.() -> Unit = {
    margin()
}
