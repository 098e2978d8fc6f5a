package app.subscription.listeners

import dev.chrisbanes.insetter.InsetterDsl

/**
 * Differs from ApplyInsetterSecondLambda only in its final lambda, ClearTypeLambda.
 */
internal object ApplyInsetterLambda : (InsetterDsl) -> Unit {
    override fun invoke(builder: InsetterDsl) {
        // Only the second inset type flag is switched on.
        builder.type(false, true, false, false, false, false, false, false, ClearTypeLambda)
    }
}
