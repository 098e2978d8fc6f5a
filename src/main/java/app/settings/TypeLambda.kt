package app.settings

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

/**
 * Calls a on the receiver; passed last by InsetsLambdaSecond.
 */
internal val TypeLambda: InsetterApplyTypeDsl.() -> Unit = {
    margin()
}
