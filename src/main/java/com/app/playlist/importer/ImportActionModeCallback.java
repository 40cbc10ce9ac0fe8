/*
 * Runs the import list's multi-select action mode. Creating the mode switches the list to multiple
 * choice and shows checkboxes, and the import action imports the checked rows. Destroying the mode
 * clears the checks, hides the checkboxes and shows the top toolbar again.
 */
package com.app.playlist.importer;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.ui.resources.PlaylistIds;
import com.ui.resources.ViewIds;

class ImportActionModeCallback
implements ActionMode.Callback
{
    final VideoImportFragment importer;
    
    ImportActionModeCallback(VideoImportFragment importer) {
        this.importer = importer;
    }
    
    /**
     * Returns true only for the import action, marking that click handled. Other items return
     * false and fall through to default handling.
     */
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == ViewIds.menu_import) {
            importer.importChecked();
            return true;
        } else {
            return false;
        }
    }
    
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(PlaylistIds.playlist__video_importer_selection_mode, menu);
        // Multiple choice must be set before the checkboxes appear, so that taps record checked
        // positions.
        importer.listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // The adapter rebinds its rows only when the visibility actually changes.
        importer.adapter.setCheckboxesVisible(true);
        return true;
    }
    
    public void onDestroyActionMode(ActionMode mode) {
        importer.actionMode = null;
        // Only entries with a true value are unchecked. For example, entries {2: true, 5: false}
        // uncheck row 2 alone.
        SparseBooleanArray checks  = importer.listView.getCheckedItemPositions();
        int size = checks.size();
        for (int i = 0; i < size; i = i + 1) {
            if (checks.valueAt(i)) {
                importer.listView.setItemChecked(checks.keyAt(i), false);
            }
        }
        // Turning choice off comes after clearing the checks, so no stale checked rows are left in
        // the list.
        importer.listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
        importer.adapter.setCheckboxesVisible(false);
        importer.toolbarController.setViewVisibility(importer.topToolbar, View.VISIBLE);
    }
    
    /**
     * Returning false reports that the menu was not changed.
     */
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }
}
