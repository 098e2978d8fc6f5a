package app.transition;

import androidx.transition.a_2;
import androidx.transition.b_2;
import androidx.transition.g_2;

/**
 * Every instance is built the same way, with the same three children, so instances differ in
 * nothing.
 */
public class DefaultTransitionSet extends g_2 {

	public DefaultTransitionSet() {
		// Ordering mode 1, then the three child transitions in the order they run.
		e(1);
		a(new b_2(2));
		a(new a_2());
		a(new b_2(1));
	}
}
