/*
 * Binds one share button holder to its builder. A presenter can then fetch the button's share URI
 * and report whether sharing succeeded, which triggers claimBonus.
 */
package com.app.download.points;

import android.net.Uri;

class ShareButtonActions implements ShareActions {
    final ShareBonusDialogBuilder owner;
    final ShareButtonHolder item;
    
    ShareButtonActions(ShareBonusDialogBuilder owner, ShareButtonHolder item) {
        this.owner = owner;
        this.item = item;
    }
    @Override
    public Uri getShareUri() {
        return item.shareUri;
    }
    @Override
    public void claim(boolean success, Runnable onDone) {
        owner.claimBonus(success, item, onDone);
    }
}
