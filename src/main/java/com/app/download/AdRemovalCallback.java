/*
 * Receives the yes/no answer of the point-shortage dialog opened by AdRemovalHandler and, only on
 * a true answer, starts the settings activity's purchase screen.
 */
package com.app.download;

import android.webkit.ValueCallback;

class AdRemovalCallback implements ValueCallback {

  final AdRemovalHandler handler;

  AdRemovalCallback(AdRemovalHandler handler) {
    this.handler = handler;
  }

  /**
   * The Boolean is unboxed in the test, so it must be non-null.
   */
  public void handleConfirmation(Boolean shouldPurchase) {
    if (shouldPurchase) {
      handler.activity.launchPurchaseActivity();
    }
  }

  @Override
  public void onReceiveValue(Object o) {
    handleConfirmation((Boolean) o);
  }
}
