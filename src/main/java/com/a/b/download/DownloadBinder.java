/*
 * Binder returned from the service's onBind, which gives bound clients a reference to that
 * DownloadService.
 */
package com.a.b.download;

import android.os.Binder;

public class DownloadBinder extends Binder {

    final DownloadService service;

    public DownloadBinder(DownloadService service) {
        this.service = service;
    }
}
