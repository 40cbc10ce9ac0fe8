package com.app.playlist.importer;

import android.view.View;

/**
 * Handles the cancel button of the import progress dialog by passing the click to the progress
 * view's dismissProgress.
 */
class ImportCancelListener
    implements android.view.View.OnClickListener
{

    final VideoImportFragment fragment;

    final ImportProgressDialog progressView;

    @Override
    public void onClick(View view)
    {
        progressView.dismissProgress();
    }

    ImportCancelListener(VideoImportFragment fragment, ImportProgressDialog progressView)
    {
        this.fragment = fragment;
        this.progressView = progressView;
    }
}
