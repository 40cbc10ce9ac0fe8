package common.widget;

import android.widget.RadioButton;

import java.util.List;

/**
 * Puts a built segment list into a segmented control, replacing its segments.
 */
public class SegmentedControlBinder {
	public static void bind(SegmentedControlView view, List<RadioButton> segments) {
		// The old segments are removed first, so binding again replaces them rather than adding
		// more. A button still in another view cannot be added here.
		view.removeAllViews();
		for (RadioButton segment : segments) {
			view.addView(segment);
		}
	}
}
