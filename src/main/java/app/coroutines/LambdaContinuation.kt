/*
 * Adds a function arity to the context continuation, so one object can stand as a suspend lambda
 * or its running continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class LambdaContinuation(
    override val arity: Int,
    completion: Continuation<Any?>?
) :
    ContextContinuation(completion), FunctionBase<Any?>{
    /**
     * A null completion marks the lambda itself, which is rendered through reflection.
     */
    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
