package app.settings

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

/**
 * Calls b on the receiver; passed last by InsetsLambda.
 */
internal val TypeDefaultsLambda: InsetterApplyTypeDsl.() -> Unit = {
    padding()
}
