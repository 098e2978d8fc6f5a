package app.settings

import q4.e_2

/**
 * Calls b on the receiver; passed last by InsetsLambdaAlt.
 */
internal val TypeDefaultsLambdaAlt: e_2.() -> Unit = {
    b()
}
