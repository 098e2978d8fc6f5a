package app.settings

import dev.chrisbanes.insetter.InsetterApplyTypeDsl as e_2

/**
 * Calls b on the receiver; passed last by InsetsBuilderLambda.
 */
internal val TypeBuilderLambda: e_2.() -> Unit = {
    padding()
}
