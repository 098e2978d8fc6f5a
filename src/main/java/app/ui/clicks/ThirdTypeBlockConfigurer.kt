package app.ui.clicks

import dev.chrisbanes.insetter.InsetterApplyTypeDsl as e_2

object ThirdTypeBlockConfigurer : (e_2) -> Unit {
    /**
     * Calls b() rather than a(), unlike the first two block configurers.
     */
    override fun invoke(block: e_2) {
        block.padding()
    }
}
