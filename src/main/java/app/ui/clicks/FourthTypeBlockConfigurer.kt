package app.ui.clicks

import dev.chrisbanes.insetter.InsetterApplyTypeDsl as e_2

object FourthTypeBlockConfigurer : (e_2) -> Unit {
    /**
     * Calls b(), the same as ThirdTypeBlockConfigurer.
     */
    override fun invoke(block: e_2) {
        block.padding()
    }
}
