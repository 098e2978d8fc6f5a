package app.subscription.listeners

import dev.chrisbanes.insetter.InsetterDsl as f_2

/**
 * Differs from ApplyInsetterSecondLambda only in its final lambda, ClearTypeLambda.
 */
internal object ApplyInsetterLambda : (f_2) -> Unit {
    override fun invoke(builder: f_2) {
        // Only the second inset type flag is switched on.
        builder.type(false, true, false, false, false, false, false, false, ClearTypeLambda)
    }
}
