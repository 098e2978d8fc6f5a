/*
 * Applies the caller's selected inset types to the view as padding and keeps no state.
 */
package app.ui.clicks

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

object SectionsDividerPaddingBlock : (InsetterApplyTypeDsl) -> Unit {
    /**
     * Calls padding(), the same as ButtonsDividerPaddingBlock.
     */
    override fun invoke(block: InsetterApplyTypeDsl) {
        block.padding()
    }
}
