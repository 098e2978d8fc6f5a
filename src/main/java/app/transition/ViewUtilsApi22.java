/*
 * Calls View.setLeftTopRightBottom until the method turns out to be missing.
 */
package app.transition;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewUtilsApi22 extends ViewUtilsApi21 {
	// Cleared once setLeftTopRightBottom turns out to be missing.
	public static boolean leftTopRightBottomSupported = true;

	@SuppressLint("NewApi")
	@Override
	public void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
		// Once the flag is cleared, calls do nothing, and the view's bounds stay as they were with
		// no fallback.
		if(leftTopRightBottomSupported) {
			try {
				v.setLeftTopRightBottom(left, top, right, bottom);
			} catch(NoSuchMethodError e) {
				leftTopRightBottomSupported = false;
			}
		}
	}
}
