/*
 * Declares a callable that takes any number of untyped arguments.
 */
package app.functions

interface VarargFunction<out R> {

    operator fun invoke(vararg args: Any?): R

}
