package app.subscription.listeners

import dev.chrisbanes.insetter.InsetterDsl

/**
 * Same flags as ApplyInsetterLambda; only the final lambda, TypeLambda, differs.
 */
internal object ApplyInsetterSecondLambda : (InsetterDsl) -> Unit {
    override fun invoke(builder: InsetterDsl) {
        // Only the second inset type flag is switched on.
        builder.type(false, true, false, false, false, false, false, false, TypeLambda)
    }
}
