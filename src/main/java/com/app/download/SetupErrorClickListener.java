/*
 * OK handler of the point-setup error dialog: it marks the point manager Ready despite the error
 * and resumes startup by running the follow-up task.
 */
package com.app.download;

import android.content.DialogInterface;

class SetupErrorClickListener implements DialogInterface.OnClickListener {

  final SplashActivity activity;
  final Runnable runnable;

  SetupErrorClickListener(SplashActivity activity, Runnable runnable) {
    this.activity = activity;
    this.runnable = runnable;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    activity.pointManagerStatus = PointManagerStatus.Ready;
    runnable.run();
  }
}
