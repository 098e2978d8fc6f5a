package app.settings

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

/**
 * Calls padding() on the receiver; passed last by RemindersDataNavigationBarPadding.
 */
internal val RemindersDataPaddingBlock: InsetterApplyTypeDsl.() -> Unit = {
    padding()
}
