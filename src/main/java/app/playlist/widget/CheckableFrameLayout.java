package app.playlist.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * A list row whose checked state, set by the list, shows in its checkbox. The checkbox takes no
 * taps, so the list's checked positions stay the only state.
 */
public class CheckableFrameLayout extends FrameLayout implements Checkable {
	private final CheckBox checkbox;

	public CheckableFrameLayout(Context context, int layoutRes, int checkboxId) {
		super(context);
		// Inflated into this layout, so the row's views become its children.
		LayoutInflater.from(context).inflate(layoutRes, this, true);
		checkbox = (CheckBox) findViewById(checkboxId);
		// A clickable or focusable child would take the touches and focus the list needs for its
		// item clicks.
		checkbox.setClickable(false);
		checkbox.setFocusable(false);
	}

	@Override
	public boolean isChecked() {
		return checkbox.isChecked();
	}

	@Override
	public void setChecked(boolean checked) {
		checkbox.setChecked(checked);
	}

	@Override
	public void toggle() {
		checkbox.toggle();
	}
}
