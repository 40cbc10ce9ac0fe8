/*
 * Closes the settings activity held by an AdRemovalHandler after the ads-disabled notice.
 */
package com.app.download;

class FinishActivityTask implements Runnable {

  final AdRemovalHandler handler;

  FinishActivityTask(AdRemovalHandler handler) {
    this.handler = handler;
  }

  @Override
  public void run() {
    handler.activity.finish();
  }
}
