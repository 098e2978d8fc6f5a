/*
 * Applies the inset types its caller selected to the view as padding, keeping no state between
 * calls.
 */
package app.subscription.listeners

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

/**
 * Stateless singleton passed as the last argument by NavigationBarPadding.
 */
internal object PaddingBlock : (InsetterApplyTypeDsl) -> Unit {
    override fun invoke(builder: InsetterApplyTypeDsl) {
        builder.padding()
    }
}
