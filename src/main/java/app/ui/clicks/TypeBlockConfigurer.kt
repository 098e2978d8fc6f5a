package app.ui.clicks

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

object TypeBlockConfigurer : (InsetterApplyTypeDsl) -> Unit {
    /**
     * Passed by InsetsApplyConfigurer as the callback for its block.
     */
    override fun invoke(block: InsetterApplyTypeDsl) {
        block.margin()
    }
}
