package app.ui.clicks

import q4.e_2

object FourthTypeBlockConfigurer : (e_2) -> Unit {
    /**
     * Calls b(), the same as ThirdTypeBlockConfigurer.
     */
    override fun invoke(block: e_2) {
        block.b()
    }
}
