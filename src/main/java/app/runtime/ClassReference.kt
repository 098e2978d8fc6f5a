package app.runtime

internal class ClassReference(override val jClass: Class<*>, moduleName: String) : ClassContainer {
    /**
     * Equality rests on jClass alone; moduleName is neither stored nor compared.
     */
    override fun equals(other: Any?): Boolean = other is ClassReference && jClass == other.jClass
    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
