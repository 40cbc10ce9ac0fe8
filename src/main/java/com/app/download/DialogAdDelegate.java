/*
 * Holds the state of the dialog ad on screen and answers an AdDialogFragment's requests for it.
 * AdActivity.showDialogAd sets the fields before showing the fragment; the fragment then asks for
 * content and view, passes the chosen action index to the listener, and on dismiss the ad goes
 * back to the activity.
 */
package com.app.download;

import android.view.View;

import com.a.b.dialog.ChoiceDialog;
import com.a.b.dialog.IndexCallback;
import com.b.a.a.ad.Ad;
import com.b.a.a.dialog.ui.AdDialogContent;
import com.b.a.a.dialog.ui.AdDialogDelegate;
import com.b.a.a.dialog.ui.AdDialogFragment;

class DialogAdDelegate implements AdDialogDelegate {

	AdActivity activity;
	AdDialogContent defaultAdView;
	AdDialogContent overrideAdView;
	IndexCallback dialogListener;
	Ad currentAd;

	DialogAdDelegate(AdActivity activity) {
		this.activity = activity;
	}

	private AdDialogContent getDefaultAdView() {
		if (this.defaultAdView == null) {
			this.defaultAdView = new ChoiceDialog(this.activity);
		}
		return this.defaultAdView;
	}

	@Override
	public AdDialogContent getContent() {
		// An override passed to showDialogAd wins; otherwise one ChoiceDialog is created and
		// reused for later dialogs.
		return this.overrideAdView != null ? this.overrideAdView : this.getDefaultAdView();
	}

	@Override
	public void onAction(int action) {
		this.dialogListener.onIndex(action);
	}

	@Override
	public void onDismiss(AdDialogFragment dialog) {
		this.activity.releaseDialogAd(this.currentAd);
		this.currentAd = null;
	}

	@Override
	public View getView() {
		// Relies on currentAd set by showDialogAd; onDismiss clears it.
		return this.currentAd.getView();
	}

}
