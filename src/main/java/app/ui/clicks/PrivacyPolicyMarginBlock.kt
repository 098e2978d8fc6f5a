/*
 * Applies the selected inset types to the view as margin, behaving the same as
 * ChangelogMarginBlock and MarginBlock.
 */
package app.ui.clicks

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

object PrivacyPolicyMarginBlock : (InsetterApplyTypeDsl) -> Unit {
    /**
     * Passed by PrivacyPolicyNavigationBarMargin as the callback for its block.
     */
    override fun invoke(block: InsetterApplyTypeDsl) {
        block.margin()
    }
}
