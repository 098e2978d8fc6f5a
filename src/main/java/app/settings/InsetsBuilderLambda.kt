/*
 * Pads the view only for the second of eight inset types.
 */
package app.settings

import dev.chrisbanes.insetter.InsetterDsl

internal val InsetsBuilderLambda: InsetterDsl.() -> Unit = {
    type(false, true, false, false, false, false, false, false, TypeBuilderLambda)
}
