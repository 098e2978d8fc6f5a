package app.ui.clicks

import q4.e_2

object TypeBlockConfigurer : (e_2) -> Unit {
    /**
     * Passed by InsetsApplyConfigurer as the callback for its block.
     */
    override fun invoke(block: e_2) {
        block.a()
    }
}
