package app.runtime

import app.functions2.DeclarationContainer

/**
 * A declaration container backed by a Java class.
 */
public interface ClassContainer : DeclarationContainer {
    /**
     * The Java class whose declarations this container stands for.
     */
    public val jClass: Class<*>
}
