/*
 * Forwards a share button click to the builder, along with the parent dialog and the presenter.
 */
package com.app.download.points;

class ShareDialogCallback implements ShareButtonCallback {
	final ShareBonusDialogBuilder owner;
	final DialogHolder dialogHolder;
	final DialogPresenter listener;
	ShareDialogCallback(ShareBonusDialogBuilder owner, DialogHolder holder, DialogPresenter listener) {
		this.owner = owner;
		this.dialogHolder = holder;
		this.listener = listener;
	}

	@Override
	public void onShareClicked(ShareButtonHolder shareButtonHolder) {
		// Reads dialogHolder.dialog at click time, because createDialog fills the holder only
		// after the buttons are wired.
		owner.showShareDialog(dialogHolder.dialog, shareButtonHolder, listener);
	}
	
}
