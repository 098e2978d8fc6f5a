/*
 * Class reference for when Kotlin reflection is unavailable: two references are equal exactly when
 * they wrap the same Java class, and reading members throws KotlinReflectionNotSupportedError.
 */
package app.runtime

import kotlin.jvm.KotlinReflectionNotSupportedError
import kotlin.reflect.KCallable

internal class ClassReference(override val jClass: Class<*>, moduleName: String) : ClassContainer {
    override fun equals(other: Any?): Boolean = other is ClassReference && jClass == other.jClass
    override fun hashCode(): Int = jClass.hashCode()

    override val members: Collection<KCallable<*>>
        get() = throw KotlinReflectionNotSupportedError()

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
