/*
 * Click listener that asks the import fragment to close its screen. It keeps no state beyond the
 * fragment.
 */
package com.app.playlist.importer;

import android.view.View;

class CloseScreenClickListener
implements View.OnClickListener
{
    final VideoImportFragment importer;
    
    CloseScreenClickListener(VideoImportFragment importer) {
        this.importer = importer;
    }
    
    public void onClick(View v) {
        importer.closeScreen();
    }
}
