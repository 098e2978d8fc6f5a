package app.settings

import dev.chrisbanes.insetter.InsetterDsl

/**
 * Only the second of eight flags is true; TypeLambda is last.
 */
internal val InsetsLambdaSecond: InsetterDsl.() -> Unit = {
    type(false, true, false, false, false, false, false, false, TypeLambda)
}
