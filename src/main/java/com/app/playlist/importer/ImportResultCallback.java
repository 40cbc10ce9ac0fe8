package com.app.playlist.importer;

import com.a.b.dialog.IndexCallback;

/** Interface to control the fragment's actions from the manager of the Fragment. */
public interface ImportResultCallback {
    
    /**
     * Receives the callback that the fragment's manager uses to report a chosen index back.
     */
    void onResult(IndexCallback callback);
    
}
