package app.settings

import dev.chrisbanes.insetter.InsetterDsl

/**
 * Only the second of eight flags is true; TypeDefaultsLambda is last.
 */
internal val InsetsLambda: InsetterDsl.() -> Unit = {
    type(false, true, false, false, false, false, false, false, TypeDefaultsLambda)
}
