package app.ui.clicks

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

object ThirdTypeBlockConfigurer : (InsetterApplyTypeDsl) -> Unit {
    /**
     * Calls b() rather than a(), unlike the first two block configurers.
     */
    override fun invoke(block: InsetterApplyTypeDsl) {
        block.padding()
    }
}
