package app.transition;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds the same views under four keys: view, integer id, item id and name.
 */
public class ViewTransitionValues {
	public final o.a_2<View, ViewValues> viewValues = new o.a_2<>();
	public final SparseArray<View> viewsById = new SparseArray<>();
	public final o.e_2<View> viewsByItemId = new o.e_2<>();

	public final o.a_2<String, View> namedViews = new o.a_2<>();
}
