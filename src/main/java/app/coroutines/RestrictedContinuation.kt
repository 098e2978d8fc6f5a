/*
 * Base for continuations whose coroutines may only run in EmptyCoroutineContext: construction
 * rejects a completion that carries any other context, and the context getter always reports the
 * empty one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl as BaseContinuation

abstract class RestrictedContinuation(completion: Continuation<Any?>?) :
    BaseContinuation(completion) {
    init {
        // Restricted suspension allows no context elements. A completion with any other context
        // fails with IllegalArgumentException.
        require(completion == null || completion.context === EmptyCoroutineContext) { "Coroutines with restricted suspension must have EmptyCoroutineContext" }
    }

    /**
     * Returns EmptyCoroutineContext even when the completion is null, so reading context never
     * throws here, unlike ContextContinuation.
     */
    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
