/*
 * Applies the inset types its caller selected to the view as margin, leaving the view's padding
 * untouched.
 */
package app.subscription.listeners

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

/**
 * Stateless singleton passed as the last argument by NavigationBarMargin.
 */
internal object MarginBlock : (InsetterApplyTypeDsl) -> Unit {
    override fun invoke(builder: InsetterApplyTypeDsl) {
        builder.margin()
    }
}
