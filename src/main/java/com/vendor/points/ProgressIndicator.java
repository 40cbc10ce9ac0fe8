package com.vendor.points;

/**
 * A progress display that can be shown and taken down.
 */
public interface ProgressIndicator {
	void show();

	/**
	 * Takes down what show put up. Whether a call while nothing is shown is allowed depends on the
	 * implementation.
	 */
	void dismiss();
}
