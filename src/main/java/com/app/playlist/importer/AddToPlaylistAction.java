/*
 * Answers a request for a row action by showing a choice dialog titled with the add-to-playlist
 * text through the activity's showDialogAd, which also receives the callback for the picked index.
 */
package com.app.playlist.importer;

import com.app.download.AdActivity;
import com.a.b.dialog.ChoiceDialog;
import com.a.b.dialog.IndexCallback;
import com.ui.resources.StringIds;

public class AddToPlaylistAction
    implements ImportResultCallback
{

    private AdActivity activity;


    public AddToPlaylistAction(AdActivity activity)
    {
        this.activity = activity;
    }



    @Override
    public void onResult(IndexCallback callback)
    {         
	CharSequence title = activity.getText(StringIds.playlist__add_to_playlist);
        ChoiceDialog dialog = new ChoiceDialog(activity, title);       
        activity.showDialogAd(dialog, callback);
    }
}
