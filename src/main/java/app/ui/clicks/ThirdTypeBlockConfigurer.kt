package app.ui.clicks

import q4.e_2

object ThirdTypeBlockConfigurer : (e_2) -> Unit {
    /**
     * Calls b() rather than a(), unlike the first two block configurers.
     */
    override fun invoke(block: e_2) {
        block.b()
    }
}
