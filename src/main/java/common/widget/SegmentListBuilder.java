/*
 * addSegment records ids and labels in parallel lists, in call order. build creates new
 * RadioButtons from them, each background chosen by the style from its index and the total count.
 * The result is a list ready for SegmentedControlBinder, which swaps it into a
 * SegmentedControlView.
 */
package common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one radio button per segment, styled by its place in the row.
 */
public class SegmentListBuilder {
	private final Context context;
	private final SegmentStyle style;
	private final List<Integer> ids = new ArrayList<Integer>();
	private final List<String> labels = new ArrayList<String>();

	public SegmentListBuilder(Context context, SegmentStyle style) {
		this.context = context;
		this.style = style;
	}

	public SegmentListBuilder addSegment(int viewId, String label) {
		ids.add(viewId);
		labels.add(label);
		return this;
	}

	public List<RadioButton> build() {
		List<RadioButton> buttons = new ArrayList<RadioButton>();
		int count = ids.size();
		// Each call creates new buttons, so build may run again after more segments are added.
		for (int i = 0; i < count; i++) {
			RadioButton button = new RadioButton(context);
			button.setId(ids.get(i));
			button.setText(labels.get(i));
			button.setGravity(Gravity.CENTER);
			// Removing the radio circle leaves only the styled background to show selection.
			button.setButtonDrawable((Drawable) null);
			// For example, with three segments the indexes 0, 1 and 2 get the first, middle and
			// last backgrounds.
			button.setBackgroundResource(style.backgroundAt(i, count));
			button.setTextColor(context.getResources().getColorStateList(style.textResource));
			// Zero width with weight 1 gives every segment an equal share of the row.
			button.setLayoutParams(new RadioGroup.LayoutParams(0,
					ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
			buttons.add(button);
		}
		return buttons;
	}
}
