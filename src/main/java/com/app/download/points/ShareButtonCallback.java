package com.app.download.points;

/** The callback from the holder to pass the click to. */
interface ShareButtonCallback {
    /**
     * Called when a share button is clicked and
     * will use the information on its link in the holder.
     * @param shareButtonHolder
     * {@link ShareButtonHolder}
     * The holder of the button and its association.
     */
    void onShareClicked(ShareButtonHolder shareButtonHolder);
}
