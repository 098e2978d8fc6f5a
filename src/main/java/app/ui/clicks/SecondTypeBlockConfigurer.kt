package app.ui.clicks

import q4.e_2

object SecondTypeBlockConfigurer : (e_2) -> Unit {
    /**
     * Passed by SecondInsetsApplyConfigurer as the callback for its block.
     */
    override fun invoke(block: e_2) {
        block.a()
    }
}
