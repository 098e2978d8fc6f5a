/*
 * Launches coroutines through kotlinx.coroutines internal classes, which the file-level
 * suppressions make reachable. launchCoroutine and asyncCoroutine merge the scope's context,
 * choose a lazy or eager coroutine object and start it with itself as receiver. The rest wrap
 * suspend lambdas into continuations, clamp numbers, lowercase strings and read bounded numeric
 * system properties through getLongProperty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DeferredCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.LazyDeferredCoroutine
import kotlinx.coroutines.LazyStandaloneCoroutine
import kotlinx.coroutines.StandaloneCoroutine
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

fun launchCoroutine(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val newContext = scope.newCoroutineContext(context)
    // Under a lazy start, the start call does not run the block. The lazy subclass keeps the block
    // and runs it on the first start or join.
    if (start.isLazy) {
        return LazyStandaloneCoroutine(newContext, block).apply {
            this.start(start, receiver = this, block = block)
        }
    } else {
        // The true argument makes the coroutine active from creation.
        return StandaloneCoroutine(newContext, true).apply {
            this.start(start, receiver = this, block = block)
        }
    }
}

fun asyncCoroutine(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Any?
): Deferred<Any?> {
    val newContext = scope.newCoroutineContext(context)
    if (start.isLazy) {
        return LazyDeferredCoroutine(newContext, block).apply {
            this.start(start, receiver = this, block = block)
        }
    } else {
        // The result type is Any?, so callers must cast the awaited value.
        return DeferredCoroutine<Any?>(newContext, true).apply {
            this.start(start, receiver = this, block = block)
        }
    }
}

public fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {

    // Suspend lambdas that already extend BaseContinuationImpl supply create themselves, so they
    // need no wrapper.
    if (this is BaseContinuationImpl) return create(receiver, completion)

    val context = completion.context

    // RestrictedContinuationImpl is used only with an empty context, since it has no interceptor
    // to look up. ContinuationImpl keeps the completion's context.
    return if (context === EmptyCoroutineContext)
        object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            private var label = 0
            // Label 0 rethrows any failure passed in, then calls the lambda with this wrapper as
            // its continuation. Label 1 delivers the resumed result after a suspension. Any later
            // call is an error.
            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1; result.getOrThrow()
                        (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
                    }
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> error("This coroutine had already completed")
                }
        }
    else
        object : ContinuationImpl(completion as Continuation<Any?>, context) {
            private var label = 0
            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1; result.getOrThrow()
                        (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
                    }
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> error("This coroutine had already completed")
                }
        }
}

/**
 * Only a ContinuationImpl can find its interceptor, so any other continuation is returned
 * unchanged.
 */
public fun <T> Continuation<T>.intercepted(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>

/**
 * The bounds are never checked against each other, so 5f.coerceIn(10f, 2f) returns 10f because the
 * lower test runs first. NaN fails both tests and comes back unchanged.
 */
public inline fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

public inline fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * The prefix before the first A–Z has no A–Z by definition, so every A–Z ends up lowercased and
 * other characters, including non-ASCII capitals, stay as they are. For example, "myURL" becomes
 * "myurl".
 */
@PublishedApi
internal fun String?.toLowerCaseAfterFirstUpper(): String? {
    if (this == null) return null
    val firstUpperIndex = indexOfFirst { it in 'A'..'Z' }
    return when {
        firstUpperIndex >= 0 -> {
            val sb = StringBuilder(this.length)
            sb.append(this, 0, firstUpperIndex)

            for (i in firstUpperIndex until this.length) {
                val c = this[i]
                // 'a' - 'A' is 32, so 'C' + 32 gives 'c'.
                sb.append(if (c in 'A'..'Z') c + ('a' - 'A') else c)
            }
            sb.toString()
        }
        else -> this
    }
}

/**
 * A missing or unreadable property returns default. A non-numeric value, or one outside min..max,
 * throws IllegalStateException; for example, "0" with min 1 fails the range check.
 */
fun getLongProperty(name: String, default: Long, min: Long, max: Long): Long {

    val raw = getSystemProperty(name) ?: return default

    val value = raw.toLongOrNull()

    if (value == null) {
        error("System property '$name' has unrecognized value '$raw'")
    }
    if (value !in min..max) {
        error("System property '$name' should be in range $min..$max, but is '$value'")
    }
    return value
}

@PublishedApi
internal inline fun getSystemProperty(name: String): String? {
    return try {
        System.getProperty(name)
    } catch (e: SecurityException) {
        null
    }
}

/**
 * The Int limits keep the checked value within Int range, so toInt never truncates.
 */
internal inline fun getIntProperty(name: String, default: Int, min: Int = 1, max: Int = Int.MAX_VALUE): Int =
    getLongProperty(name, default.toLong(), min.toLong(), max.toLong()).toInt()

internal inline fun getLongPropertyWithDefaults(name: String, default: Long, min: Long = 1, max: Long = Long.MAX_VALUE): Long =
    getLongProperty(name, default, min, max)
