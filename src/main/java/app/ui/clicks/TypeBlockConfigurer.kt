package app.ui.clicks

import dev.chrisbanes.insetter.InsetterApplyTypeDsl as e_2

object TypeBlockConfigurer : (e_2) -> Unit {
    /**
     * Passed by InsetsApplyConfigurer as the callback for its block.
     */
    override fun invoke(block: e_2) {
        block.margin()
    }
}
