package app.settings

import q4.e_2

/**
 * Calls b on the receiver; passed last by InsetsBuilderLambda.
 */
internal val TypeBuilderLambda: e_2.() -> Unit = {
    b()
}
