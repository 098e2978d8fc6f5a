/*
 * Subclasses Kotlin's internal PlatformImplementations, which is reachable only with these
 * visibility errors suppressed, and delegates addSuppressed straight to Throwable.addSuppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package errors

import kotlin.internal.PlatformImplementations

open class ThrowableSuppressor : PlatformImplementations() {

    override fun addSuppressed(exception: Throwable, suppressed: Throwable) {
        exception.addSuppressed(suppressed)
    }
}
