/*
 * Starts pending downloads in the service once the manager reports status 0; statuses 1 and 2 are
 * ignored.
 */
package com.a.b.download;

class ManagerReadyListener implements ReadyCallback {

    final DownloadService service;

    ManagerReadyListener(DownloadService service) {
        this.service = service;
    }

    @Override
    public void onStatus(int state) {
        if (state == 0) {
            service.schedule();
        }
    }
}
