package app.settings

import dev.chrisbanes.insetter.InsetterDsl as f_2

/**
 * Only the second of eight flags is true; TypeDefaultsLambdaAlt is last.
 */
internal val InsetsLambdaAlt: f_2.() -> Unit = {
    type(false, true, false, false, false, false, false, false, TypeDefaultsLambdaAlt)
}
