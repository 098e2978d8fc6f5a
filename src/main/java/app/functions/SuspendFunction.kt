/*
 * Declares a callable property type whose createFunction can return a callable accessor body, or
 * null.
 */
package app.functions

import kotlin.reflect.KProperty

interface SuspendFunction<in T, out V : Any?> : KProperty<V>, Function1<T, V> {

    fun createFunction(): SuspendFunctionBody<T, V>?

    interface SuspendFunctionBody<in T, out V : Any?> : KProperty.Accessor<V>, Function1<T, V>

}
