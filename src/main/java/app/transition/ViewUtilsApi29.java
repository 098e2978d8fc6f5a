/*
 * Targets SDK 29 and above by calling the View methods directly.
 */
package app.transition;

import android.graphics.Matrix;
import android.view.View;

public class ViewUtilsApi29 extends ViewUtilsApi23 {

	/**
	 * No NoSuchMethodError guard or fallback flag is used, unlike ViewUtilsApi19 and
	 * ViewUtilsApi22. ViewUtils picks this class only when SDK_INT is at least 29.
	 */
	@Override
	public float getTransitionAlpha(View view) {
		return view.getTransitionAlpha();
	}

	@Override
	public void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
		v.setLeftTopRightBottom(left, top, right, bottom);
	}

	@Override
	public void setTransitionAlpha(View view, float alpha) {
		view.setTransitionAlpha(alpha);
	}

	@Override
	public void setTransitionVisibility(View view, int visibility) {
		view.setTransitionVisibility(visibility);
	}

	@Override
	public void transformMatrixToGlobal(View view, Matrix matrix) {
		view.transformMatrixToGlobal(matrix);
	}

	@Override
	public void transformMatrixToLocal(View view, Matrix matrix) {
		view.transformMatrixToLocal(matrix);
	}
}
