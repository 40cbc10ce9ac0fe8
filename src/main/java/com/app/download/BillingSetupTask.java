/*
 * Runs once BillingManager setup started by SplashActivity.setupForIAP ends, and only logs when
 * the manager still reports not set up; no later step is chained to it.
 */
package com.app.download;

import android.util.Log;

import com.common.core.billing.iab.BillingManager;

class BillingSetupTask implements Runnable {

  final SplashActivity activity;
  final BillingManager billingManager;

  BillingSetupTask(SplashActivity activity, BillingManager billingManager) {
    this.activity = activity;
    this.billingManager = billingManager;
  }

  @Override
  public void run() {
    if (!billingManager.isSetup()) {
      Log.w("SplashActivity", "unable to setup the BillingManager");
    }
  }
}
