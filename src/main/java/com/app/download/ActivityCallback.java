/*
 * Callback that receives an activity together with the result code it produced.
 */
package com.app.download;

import android.app.Activity;

public interface ActivityCallback {
    void handleResult(Activity activity, int resultCode);
}
