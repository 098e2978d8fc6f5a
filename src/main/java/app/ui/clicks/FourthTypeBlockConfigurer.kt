package app.ui.clicks

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

object FourthTypeBlockConfigurer : (InsetterApplyTypeDsl) -> Unit {
    /**
     * Calls b(), the same as ThirdTypeBlockConfigurer.
     */
    override fun invoke(block: InsetterApplyTypeDsl) {
        block.padding()
    }
}
