/*
 * SplashActivity's point state: Unused without billing or points, NotReady during setup, and Ready
 * once setup ends, even after an acknowledged error.
 */
package com.app.download;

enum PointManagerStatus {
  Unused,
  NotReady,
  Ready
}
