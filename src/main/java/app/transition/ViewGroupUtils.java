package app.transition;

import android.view.ViewGroup;

public class ViewGroupUtils {
	// Cleared once suppressLayout turns out to be missing on this device.
	public static boolean suppressLayoutSupported = true;

	/**
	 * From API 29 the call is direct. Below that, the first NoSuchMethodError turns every later
	 * call, for every group, into a no-op.
	 */
	public static void suppressLayout(ViewGroup group, boolean suppress) {
		if(android.os.Build.VERSION.SDK_INT >= 29) {
			group.suppressLayout(suppress);
		} else if(suppressLayoutSupported) {
			try {
				group.suppressLayout(suppress);
			} catch(NoSuchMethodError e) {
				suppressLayoutSupported = false;
			}
		}
	}
}
