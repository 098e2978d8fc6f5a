/*
 * Asks Insetter to handle only navigation bar insets and to apply them as margin through
 * ChangelogMarginBlock.
 */
package app.ui.clicks

import dev.chrisbanes.insetter.InsetterDsl

/**
 * Sets the flags below and hands ChangelogMarginBlock as the block callback.
 */
object ChangelogNavigationBarMargin : (InsetterDsl) -> Unit {
    override fun invoke(configuration: InsetterDsl) {
        // Only the second inset flag is enabled for this block
        configuration.type(false, true, false, false, false, false, false, false, ChangelogMarginBlock)
    }
}
