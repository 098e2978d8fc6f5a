/*
 * Wraps the WindowId a view reports when constructed. Equality and hashing both come from that
 * WindowId.
 */
package app.transition;

import android.view.View;
import android.view.WindowId;

public class WindowIdWrapper implements WindowIdImpl {

	public final WindowId windowId;

	public WindowIdWrapper(View view) {
		windowId = view.getWindowId();
	}

	@Override
	public boolean equals(Object o) {
		// Wrappers built from different views in the same window therefore compare equal.
		return (o instanceof WindowIdWrapper) && (((WindowIdWrapper) o).windowId.equals(windowId));
	}

	@Override
	public int hashCode() {
		return windowId.hashCode();
	}
}
