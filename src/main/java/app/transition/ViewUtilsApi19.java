/*
 * Reads and writes a view's transition alpha when the platform has those methods. Otherwise it
 * uses plain alpha.
 */
package app.transition;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewUtilsApi19 extends ViewUtilsImpl {
	// Cleared once the transition alpha methods turn out to be missing.
	public static boolean transitionAlphaSupported = true;

	@SuppressLint("NewApi")
	@Override
	public float getTransitionAlpha(View view) {
		// The flag is static and shared with the setter. A NoSuchMethodError from either method
		// switches both to the plain alpha for the rest of the process.
		if(transitionAlphaSupported) {
			try {
				return view.getTransitionAlpha();
			} catch(NoSuchMethodError e) {
				transitionAlphaSupported = false;
			}
		}
		// Reached after the flag is cleared, including right after the first failure, so this call
		// still returns a value.
		return view.getAlpha();
	}

	@SuppressLint("NewApi")
	@Override
	public void setTransitionAlpha(View view, float alpha) {
		if(transitionAlphaSupported) {
			try {
				view.setTransitionAlpha(alpha);
				return;
			} catch(NoSuchMethodError e) {
				transitionAlphaSupported = false;
			}
		}
		view.setAlpha(alpha);
	}

	@Override
	public void saveAlpha(View view) {

	}

	@Override
	public void clearAlpha(View view) {

	}
}
