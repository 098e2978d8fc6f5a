package app.settings

import q4.f_2

/**
 * Only the second of eight flags is true; TypeDefaultsLambda is last.
 */
internal val InsetsLambda: f_2.() -> Unit = {
    a(false, true, false, false, false, false, false, false, TypeDefaultsLambda)
}
