/*
 * Hides API-level differences behind static helpers. A class initializer picks one ViewUtilsImpl
 * for the running SDK, and every helper and the alpha Property delegates to that shared impl.
 */
package app.transition;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

import java.util.WeakHashMap;

public class ViewUtils {
	public static ViewUtilsImpl impl;

	static {
		// The choice happens once, at class load, with the highest matching branch winning. For
		// example, SDK 26 fails the 29 test and passes the 23 test, so ViewUtilsApi23 is used.
		if(android.os.Build.VERSION.SDK_INT >= 29) {
			impl = new ViewUtilsApi29();
		} else if(android.os.Build.VERSION.SDK_INT >= 23) {
			impl = new ViewUtilsApi23();
		} else if(android.os.Build.VERSION.SDK_INT >= 22) {
			impl = new ViewUtilsApi22();
		} else {
			impl = new ViewUtilsApi21();
		}
	}

	public static void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
		impl.setLeftTopRightBottom(v, left, top, right, bottom);
	}

	public static float getTransitionAlpha(View v) {
		return impl.getTransitionAlpha(v);
	}

	/**
	 * A {@link Property} used to animate a View's transitionAlpha.
	 */
	public static final Property<View, Float> translationAlpha =
			new Property<View, Float>(Float.class, "translationAlpha") {
				// Reads through getTransitionAlpha, so the value comes from the same impl that set
				// writes to.
				@Override
				public Float get(View view) {
					return getTransitionAlpha(view);
				}

				@Override
				public void set(View view, Float alpha) {
					// The boxed Float is unboxed here, so passing null throws.
					impl.setTransitionAlpha(view, alpha);
				}
			};

	static {
		// Created but not kept.
		new Property<View, Rect>(Rect.class, "clipBounds") {
			@Override
			public Rect get(View view) {
				return view.getClipBounds();
			}

			@Override
			public void set(View view, Rect rect) {
				view.setClipBounds(rect);
			}
		};
	}
}
