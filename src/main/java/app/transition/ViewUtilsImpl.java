/*
 * Forms the base of the per-API chain and uses only public View methods. The alpha save and clear
 * hooks do nothing at this level.
 */
package app.transition;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

/**
 * The calls that ViewUtils picks an implementation for, done with the plain View API. The
 * subclasses replace them where a newer API level offers the direct call.
 */
public class ViewUtilsImpl {

	/**
	 * These setters skip requestLayout, so the next layout pass can move the edges back.
	 */
	public void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
		v.setLeft(left);
		v.setTop(top);
		v.setRight(right);
		v.setBottom(bottom);
	}

	public float getTransitionAlpha(View view) {
		return view.getAlpha();
	}

	public void setTransitionAlpha(View view, float alpha) {
		view.setAlpha(alpha);
	}

	public void saveAlpha(View view) {
	}

	public void clearAlpha(View view) {
	}

	public void setTransitionVisibility(View view, int visibility) {
		view.setVisibility(visibility);
	}

	/**
	 * Maps view-local coordinates to the window: each parent's scroll, then the view's position
	 * and own transform.
	 */
	public void transformMatrixToGlobal(View view, Matrix matrix) {
		ViewParent parent = view.getParent();
		if (parent instanceof View) {
			View vp = (View) parent;
			transformMatrixToGlobal(vp, matrix);
			matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
		}
		// Pre-operations act on points first, so a local point gets the view's transform, then its
		// left and top, then the parent's negated scroll, then the parent's own mapping. For
		// example, a view at left 10 in a parent scrolled by 4 maps local x 0 to 6 from the
		// parent's left edge.
		matrix.preTranslate(view.getLeft(), view.getTop());
		Matrix vm = view.getMatrix();
		if (!vm.isIdentity()) {
			matrix.preConcat(vm);
		}
	}

	/**
	 * The inverse of transformMatrixToGlobal.
	 */
	public void transformMatrixToLocal(View view, Matrix matrix) {
		ViewParent parent = view.getParent();
		if (parent instanceof View) {
			View vp = (View) parent;
			transformMatrixToLocal(vp, matrix);
			matrix.postTranslate(vp.getScrollX(), vp.getScrollY());
		}
		matrix.postTranslate(-view.getLeft(), -view.getTop());
		Matrix vm = view.getMatrix();
		if (!vm.isIdentity()) {
			Matrix inverted = new Matrix();
			// invert fails for a singular matrix, such as a scale of 0. That view's transform is
			// then skipped rather than throwing.
			if (vm.invert(inverted)) {
				matrix.postConcat(inverted);
			}
		}
	}
}
