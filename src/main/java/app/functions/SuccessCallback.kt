/*
 * A single-method callback with no arguments and no result.
 */
package app.functions

/**
 * Called once an operation has succeeded; Kotlin callers pass a function reference.
 */
fun interface SuccessCallback {
    /**
     * operator lets a caller write callback() instead of callback.invoke().
     */
    operator fun invoke()
}
