package app.ui.clicks

import dev.chrisbanes.insetter.InsetterDsl as f_2

/**
 * Sets the flags below and hands FourthTypeBlockConfigurer as the block callback.
 */
object FourthInsetsApplyConfigurer : (f_2) -> Unit {
    override fun invoke(configuration: f_2) {
        // Only the second inset flag is enabled for this block
        configuration.type(false, true, false, false, false, false, false, false, FourthTypeBlockConfigurer)
    }
}
