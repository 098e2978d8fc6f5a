/*
 * Helpers for dp-to-pixel conversion, for routing a coroutine failure to the context's
 * CoroutineExceptionHandler or else to kotlinx's internal fallback (hence the file-level
 * suppression), for a modulo that lifts negative remainders by the divisor, and for packing four
 * side flags into a bit mask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.content.Context
import android.util.TypedValue
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineExceptionImpl

fun Float.dpToPx(context: Context): Int {
    val value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                this,
                context.resources.displayMetrics)
    // Rounds by adding 0.5, so 2.6 gives 3; a positive value such as 0.3 rounds to 0 and is then
    // raised to 1.
    val res = (value + 0.5).toInt()
    return if (res == 0 && value > 0) 1 else res
}

fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {

    var actualException = exception
    try {
        val handler = context[CoroutineExceptionHandler]
        if (handler != null) {
            handler.handleException(context, actualException)
            return
        }
    } catch (t: Throwable) {
        // A throwing handler's error is wrapped with the original attached as suppressed, unless
        // the handler rethrew that same object.
        if (actualException !== t) {
            actualException = RuntimeException("Exception while trying to handle coroutine exception", t).apply {
                addSuppressed(actualException)
            }
        }
        handleCoroutineExceptionImpl(context, actualException)
        return
    }
    // With no handler in the context, the exception goes to handleCoroutineExceptionImpl unchanged.
    handleCoroutineExceptionImpl(context, actualException)
}

infix fun Int.floorMod(other: Int): Int {
    val r: Int = this % other
    // For example, -7 floorMod 3: -7 % 3 is -1, and adding 3 gives 2.
    val q = if (r < 0) {
        r + other
    } else r
    return q
}

// Horizontal also sets bits 1 and 4, vertical also sets bits 2 and 8
fun combineFlags(left: Boolean, top: Boolean, right: Boolean, bottom: Boolean, horizontal: Boolean, vertical: Boolean): Int {
    var result: Int = 0
    result = result or (if (left || horizontal) { 1 } else 0)
    result = result or (if (top || vertical) { 2 } else 0)
    result = result or (if (right || horizontal) { 4 } else 0)
    result = result or (if (bottom || vertical) { 8 } else 0)
    return result
}
