package common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * A row of radio segments; enabling or disabling it applies to every segment.
 */
public class SegmentedControlView extends RadioGroup {
	public SegmentedControlView(Context context) {
		super(context);
	}

	public SegmentedControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// RadioGroup does not pass its enabled state on to its children. Only segments present now
		// change; ones added later keep their own state.
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setEnabled(enabled);
		}
	}
}
