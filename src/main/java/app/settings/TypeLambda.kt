package app.settings

import dev.chrisbanes.insetter.InsetterApplyTypeDsl as e_2

/**
 * Calls a on the receiver; passed last by InsetsLambdaSecond.
 */
internal val TypeLambda: e_2.() -> Unit = {
    margin()
}
