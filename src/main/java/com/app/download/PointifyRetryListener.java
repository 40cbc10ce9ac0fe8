package com.app.download;

import android.content.DialogInterface;

import com.common.core.billing.iab.error.IabError;
import com.common.core.billing.iab.result.IabResult;

/**
 * Retries turning a billing purchase into points.
 */
class PointifyRetryListener implements DialogInterface.OnClickListener {
    final AppBase app;
    final IabError error;
    final IabResult result;

    PointifyRetryListener(AppBase app, IabError error, IabResult result) {
        this.app = app;
        this.error = error;
        this.result = result;
    }

    /**
     * Any button of the dialog leads here; which is not checked.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Without in-app billing there is no billing manager and nothing to retry.
        if (app.getBillingManager() != null) {
            // The same error and result are passed back, so the retry repeats the step that
            // failed.
            app.getBillingManager().retryPointify(error, result);
        }
    }
}
