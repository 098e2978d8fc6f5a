package app.settings

import dev.chrisbanes.insetter.InsetterDsl

/**
 * Only the second of eight flags is true; TypeDefaultsLambdaAlt is last.
 */
internal val InsetsLambdaAlt: InsetterDsl.() -> Unit = {
    type(false, true, false, false, false, false, false, false, TypeDefaultsLambdaAlt)
}
