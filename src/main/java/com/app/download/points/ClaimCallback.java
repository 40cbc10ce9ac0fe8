/*
 * Once a share bonus is received, it refreshes that service's button through the builder and then
 * runs onDone, which must not be null.
 */
package com.app.download.points;

class ClaimCallback implements ItemCallback {
	final ShareBonusDialogBuilder owner;
	final ShareButtonHolder item;
	final Runnable onDone;
	ClaimCallback(ShareBonusDialogBuilder owner, ShareButtonHolder item, Runnable onDone) {
		this.owner = owner;
		this.item = item;
		this.onDone = onDone;
	}
	@Override
	public void onItemReceived(PointItem item) {
		// this.item is the button holder. The received point item passed in is not used here.
		owner.updateShareButton(this.item);
		onDone.run();
	}
}
