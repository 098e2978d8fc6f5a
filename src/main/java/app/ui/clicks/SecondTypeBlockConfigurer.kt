package app.ui.clicks

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

object SecondTypeBlockConfigurer : (InsetterApplyTypeDsl) -> Unit {
    /**
     * Passed by SecondInsetsApplyConfigurer as the callback for its block.
     */
    override fun invoke(block: InsetterApplyTypeDsl) {
        block.margin()
    }
}
