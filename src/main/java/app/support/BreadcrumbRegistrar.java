/*
 * Holds one object passed to the constructor in the public target field.
 */
package app.support;

public final class BreadcrumbRegistrar {
    public final Object target;

    public BreadcrumbRegistrar(Object analyticsDeferredProxy) {
        this.target = analyticsDeferredProxy;
    }
}
