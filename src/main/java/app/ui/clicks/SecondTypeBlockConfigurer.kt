package app.ui.clicks

import dev.chrisbanes.insetter.InsetterApplyTypeDsl as e_2

object SecondTypeBlockConfigurer : (e_2) -> Unit {
    /**
     * Passed by SecondInsetsApplyConfigurer as the callback for its block.
     */
    override fun invoke(block: e_2) {
        block.margin()
    }
}
