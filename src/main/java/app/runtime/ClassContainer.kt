package app.runtime

import kotlin.reflect.KDeclarationContainer as DeclarationContainer

/**
 * A declaration container backed by a Java class.
 */
public interface ClassContainer : DeclarationContainer {
    /**
     * The Java class whose declarations this container stands for.
     */
    public val jClass: Class<*>
}
