/*
 * Closes the import screen on click by calling the fragment's closeScreen.
 */
package com.app.playlist.importer;

import android.view.View;

class BackClickListener
    implements android.view.View.OnClickListener
{

    final VideoImportFragment fragment;

    @Override
    public void onClick(View view)
    {
        fragment.closeScreen();
    }

    BackClickListener(VideoImportFragment fragment)
    {
        this.fragment = fragment;
    }
}
