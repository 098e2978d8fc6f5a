/*
 * Declares an empty final class with no fields, methods or state.
 */
package app.logging;

public final class ErrorLogger {
}
