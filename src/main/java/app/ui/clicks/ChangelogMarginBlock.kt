/*
 * Applies the selected inset types to the view as margin, so the view's padding is left untouched.
 */
package app.ui.clicks

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

object ChangelogMarginBlock : (InsetterApplyTypeDsl) -> Unit {
    /**
     * Passed by ChangelogNavigationBarMargin as the callback for its block.
     */
    override fun invoke(block: InsetterApplyTypeDsl) {
        block.margin()
    }
}
