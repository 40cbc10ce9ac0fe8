/*
 * The indicator given at construction handles both calls; this class keeps no state of its own.
 */
package com.vendor.points;

/**
 * Shows and hides one progress indicator.
 */
public class ProgressController {
	private final ProgressIndicator indicator;

	public ProgressController(ProgressIndicator indicator) {
		this.indicator = indicator;
	}

	public void show() {
		indicator.show();
	}

	public void dismiss() {
		indicator.dismiss();
	}
}
