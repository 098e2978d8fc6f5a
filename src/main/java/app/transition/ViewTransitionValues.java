/*
 * Groups the lookup tables for one capture of views. Transition values are keyed by View, and
 * views are indexed by id, by long item id and by name, all in mutable maps owned by this object.
 */
package app.transition;

import android.util.SparseArray;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.transition.TransitionValues;

public class ViewTransitionValues {
	public final ArrayMap<View, TransitionValues> viewValues = new ArrayMap<>();
	public final SparseArray<View> viewsById = new SparseArray<>();
	public final LongSparseArray<View> viewsByItemId = new LongSparseArray<>();

	public final ArrayMap<String, View> namedViews = new ArrayMap<>();
}
