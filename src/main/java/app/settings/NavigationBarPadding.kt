package app.settings

import dev.chrisbanes.insetter.InsetterDsl

/**
 * Only the second of eight flags is true; PaddingBlock is last.
 */
internal val NavigationBarPadding: InsetterDsl.() -> Unit = {
    type(false, true, false, false, false, false, false, false, PaddingBlock)
}
