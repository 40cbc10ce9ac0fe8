package jp.beyond.bead;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Bead ad network: it has no ad to give, so showAd never shows anything.
 */
public class Bead {

	public enum ContentsOrientation {
		Auto
	}

	private Bead() {
	}

	public static Bead createExitInstance(String sid, ContentsOrientation orientation) {
		return new Bead();
	}

	public static Bead createOptionalInstance(String sid, int count, ContentsOrientation orientation) {
		return new Bead();
	}

	public void requestAd(Context context) {
	}

	/**
	 * No ad was received, so nothing is shown and false tells the caller to go on at once.
	 */
	public boolean showAd(Activity activity) {
		return false;
	}

	public void setOnCancelClickListener(View.OnClickListener listener) {
	}

	public void endAd() {
	}
}
