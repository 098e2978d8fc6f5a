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
		// Sequential ordering, then the three child transitions in the order they run.
		setOrdering(ORDERING_SEQUENTIAL);
		addTransition(new Fade(Fade.OUT));
		addTransition(new ChangeBounds());
		addTransition(new Fade(Fade.IN));
	}
}
