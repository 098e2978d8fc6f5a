package app.transition;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

/**
 * Every instance is built the same way, with the same three children, so instances differ in
 * nothing.
 */
public class DefaultTransitionSet extends TransitionSet {

	public DefaultTransitionSet() {
		// Ordering mode 1, then the three child transitions in the order they run.
		setOrdering(1);
		addTransition(new Fade(2));
		addTransition(new ChangeBounds());
		addTransition(new Fade(1));
	}
}
