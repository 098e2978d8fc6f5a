package app.settings

import q4.e_2

/**
 * Calls a on the receiver; passed last by InsetsLambdaSecond.
 */
internal val TypeLambda: e_2.() -> Unit = {
    a()
}
