package app.settings

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

/**
 * Calls b on the receiver; passed last by InsetsLambdaAlt.
 */
internal val TypeDefaultsLambdaAlt: InsetterApplyTypeDsl.() -> Unit = {
    padding()
}
