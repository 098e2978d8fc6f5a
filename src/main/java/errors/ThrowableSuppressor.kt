package errors

import f5.a_2

open class ThrowableSuppressor : a_2() {

    /**
     * Attaches suppressed to exception so both appear when exception is reported.
     */
    override fun a(exception: Throwable, suppressed: Throwable) {
        exception.addSuppressed(suppressed)
    }
}
