/*
 * Builds a DownloadFactory for a link item, used as the item factory for sources.
 */
package com.app.download;

import android.content.Context;

final class DownloadTaskFactory implements ItemTaskFactory {

    @Override
    public DownloadFactory createDownload(Context context, LinkItem item) {
        return new DownloadFactory(context, item);
    }

}
