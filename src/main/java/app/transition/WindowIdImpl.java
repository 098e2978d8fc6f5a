package app.transition;

/**
 * A window's identity, compared with equals.
 */
public interface WindowIdImpl {
}
