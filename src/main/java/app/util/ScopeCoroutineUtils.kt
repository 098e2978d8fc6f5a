/*
 * Checks arguments and runs a suspending block inside a ScopeCoroutine without dispatching. The
 * suppressions let this code reach kotlinx.coroutines internals such as ScopeCoroutine,
 * makeCompletingOnce, COMPLETING_WAITING_CHILDREN and unboxState, which plain code cannot see.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState

fun <T> checkNotNull(value: T?, message: Any?): T {
    if (value == null) {
        // A null message produces the text "null" rather than failing.
        throw NullPointerException(message.toString())
    }
    return value
}

/**
 * Zero passes, and any negative index throws IllegalArgumentException with no message.
 */
fun checkNonNegative(index: Int): Int {
    if (index < 0) throw IllegalArgumentException()
    return index
}

/**
 * Runs [block] directly in the caller's frame with [scope] as its continuation and
 * returns its unboxed result, or the suspension marker if it did not complete yet.
 */
fun <T, R> startBlockOrSuspend(
    scope: ScopeCoroutine<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    // Synchronous throws are wrapped in CompletedExceptionally so they reach makeCompletingOnce like a normal result.
    val result: Any? = try {
        (block as (R, Continuation<T>) -> Any?).invoke(receiver, scope)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    // A suspended block finishes through scope later, so nothing is completed here.
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val state = scope.makeCompletingOnce(result)
    // Still waiting for children to complete
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    // A failed completion rethrows the stored throwable in the caller.
    if (state is CompletedExceptionally) throw state.cause
    // unboxState unwraps the internal box kept for incomplete states, giving the plain T result.
    return state.unboxState()
}
