package common.widget;

import android.util.SparseArray;
import android.view.View;

/**
 * Caches the child views of a row in the row's tag, so each id is looked up once per row.
 */
public class ViewHolder {
	@SuppressWarnings("unchecked")
	public static View get(View row, int id) {
		SparseArray<View> views;
		// A tag of any other type is replaced, so rows read through this must not use their tag
		// for anything else.
		if (row.getTag() instanceof SparseArray) {
			views = (SparseArray<View>) row.getTag();
		} else {
			views = new SparseArray<View>();
			row.setTag(views);
		}
		View child = views.get(id);
		if (child == null) {
			// An id that is not in the row caches null, so it is searched again on every call.
			child = row.findViewById(id);
			views.put(id, child);
		}
		return child;
	}
}
