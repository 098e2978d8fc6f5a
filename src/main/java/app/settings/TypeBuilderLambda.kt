package app.settings

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

/**
 * Calls padding() on the receiver; passed last by InsetsBuilderLambda.
 */
internal val TypeBuilderLambda: InsetterApplyTypeDsl.() -> Unit = {
    padding()
}
