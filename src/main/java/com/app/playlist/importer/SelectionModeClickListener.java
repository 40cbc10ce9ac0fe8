/*
 * Click listener that starts the import fragment's selection mode whenever its view is clicked.
 */
package com.app.playlist.importer;

import android.view.View;

class SelectionModeClickListener implements View.OnClickListener {
    final VideoImportFragment importer;
    
    SelectionModeClickListener(VideoImportFragment importer) {
        this.importer = importer;
    }
    
    public void onClick(View v) {
        importer.startSelectionMode();
    }
}
