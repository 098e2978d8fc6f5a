package app.transition;

/**
 * API 23 adds nothing that ViewUtils uses over the API 22 level.
 */
public class ViewUtilsApi23 extends ViewUtilsApi22 {
}
