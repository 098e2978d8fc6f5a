/*
 * Wraps the StringBuilder constructor, so a null start throws NullPointerException there.
 */
package app.text;

/**
 * Starts a StringBuilder with the given text.
 */
public final class Builders {
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
