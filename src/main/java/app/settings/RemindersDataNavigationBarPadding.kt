package app.settings

import dev.chrisbanes.insetter.InsetterDsl

/**
 * Only the second of eight flags is true; RemindersDataPaddingBlock is last.
 */
internal val RemindersDataNavigationBarPadding: InsetterDsl.() -> Unit = {
    type(false, true, false, false, false, false, false, false, RemindersDataPaddingBlock)
}
