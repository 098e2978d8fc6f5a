package app.transition;

/**
 * API 21 adds nothing that ViewUtils uses over the API 19 level.
 */
public class ViewUtilsApi21 extends ViewUtilsApi19 {
}
