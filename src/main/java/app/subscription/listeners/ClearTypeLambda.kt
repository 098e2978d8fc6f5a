package app.subscription.listeners

import dev.chrisbanes.insetter.InsetterApplyTypeDsl as e_2

/**
 * Stateless singleton passed as the last argument by ApplyInsetterLambda.
 */
internal object ClearTypeLambda : (e_2) -> Unit {
    override fun invoke(builder: e_2) {
        builder.padding()
    }
}
