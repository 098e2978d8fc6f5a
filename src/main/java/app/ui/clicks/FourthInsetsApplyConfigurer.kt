package app.ui.clicks

import q4.f_2

/**
 * Sets the flags below and hands FourthTypeBlockConfigurer as the block callback.
 */
object FourthInsetsApplyConfigurer : (f_2) -> Unit {
    override fun invoke(configuration: f_2) {
        // Only the second inset flag is enabled for this block
        configuration.a(false, true, false, false, false, false, false, false, FourthTypeBlockConfigurer)
    }
}
