/*
 * Extends the standard library's internal base continuation with a stored coroutine context and a
 * slot for the intercepted continuation. The one-argument constructor takes its context from the
 * completion. releaseIntercepted gives the slot back to the context's interceptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.Transient
import kotlin.coroutines.jvm.internal.BaseContinuationImpl as BaseContinuation
import kotlin.coroutines.jvm.internal.CompletedContinuation as FinishedContinuation

abstract class ContextContinuation : BaseContinuation {
    constructor(completion: Continuation<Any?>?, _context: CoroutineContext?) : super(completion) {
        this._context = _context
    }

    /**
     * A null completion leaves the context null, so reading context afterwards throws.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    @JvmField
    @Transient
    var intercepted: Continuation<Any?>? = null

    override val context: CoroutineContext
        get() = _context!!

    @JvmField
    val _context: CoroutineContext?

    /**
     * Unregisters from the intercepted continuation.
     */
    public override fun releaseIntercepted() {
        val intercepted = intercepted
        // Nothing is released when the slot is empty or holds this object itself.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // The slot is marked finished even when nothing was released.
        this.intercepted = FinishedContinuation
    }
}
