/*
 * Applies whatever inset types its caller selected to the view as padding, holding no state
 * between calls.
 */
package app.ui.clicks

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

object ButtonsDividerPaddingBlock : (InsetterApplyTypeDsl) -> Unit {
    /**
     * Calls padding() rather than margin(), unlike the two button blocks.
     */
    override fun invoke(block: InsetterApplyTypeDsl) {
        block.padding()
    }
}
