package app.settings

import dev.chrisbanes.insetter.InsetterDsl

/**
 * Only the second of eight flags is true; MarginBlock is last.
 */
internal val NavigationBarMargin: InsetterDsl.() -> Unit = {
    type(false, true, false, false, false, false, false, false, MarginBlock)
}
