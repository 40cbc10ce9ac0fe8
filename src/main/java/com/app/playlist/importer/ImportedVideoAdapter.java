package com.app.playlist.importer;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.playlist.util.VideoItemViewBinder;
import app.playlist.widget.CheckableFrameLayout;
import com.android.volley.toolbox.ImageLoader;
import com.ui.resources.LayoutIds;
import com.ui.resources.ViewIds;

/**
 * Binds imported video information into a cell.
 */
public class ImportedVideoAdapter extends CursorAdapter {
    /** Reference to image loader. */
    private ImageLoader imageLoader;
    /** The cursor holder that remembers columns. */
    private AdapterCursorHolder holder;
    /** Should the checkboxes be visible, true if multiselection mode is on. */
    private boolean checkboxesVisible;
    
    /**
     * The source parameter is accepted but not stored. The true flag lets the cursor requery
     * automatically.
     */
    public ImportedVideoAdapter(
            Context context, 
            Cursor c,
            ImageLoader imageLoader,
            VideoMediaSource source
    ) {
        super(context, c, true);
        this.imageLoader = imageLoader;

    }

    /**
     * Caches the column indexes for one cursor, so later rows skip the column lookups.
     */
    private AdapterCursorHolder createHolder(Cursor c) {
        AdapterCursorHolder cursorHolder = new AdapterCursorHolder();
        cursorHolder.cursor = c;
        MediaCursorHelper.bindColumns(cursorHolder, c);
        return cursorHolder;
    }

    /** The checked state change listener for the media items. */
    CompoundButton.OnCheckedChangeListener checkedChangeListener;
    
    /**
     * Set the checked state change listener for the media items.
     * @param changeListener
     * {@link CompoundButton.OnCheckedChangeListener}
     * The listener to call when the state of a checkbox changes.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener changeListener) {
        this.checkedChangeListener = changeListener;
    }

    /**
     * Set the visibility of the checkboxes.
     * @param value
     * Boolean
     * True if the checkboxes should be visible.
     */
    public void setCheckboxesVisible(boolean value) {
        if (checkboxesVisible != value) {
            checkboxesVisible = value;
            notifyDataSetChanged();
        }
    }

    public boolean isCheckboxesVisible() {
        return checkboxesVisible;
    }

    /** {@inheritDoc}
     * Binds the video info of the cursor's current row into the cell view.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The holder is rebuilt whenever the cursor changes. Stale column indexes from an old
        // cursor would otherwise read the wrong columns.
        if (holder == null || holder.cursor != cursor) {
            holder = createHolder(cursor);
        }
        VideoInfo videoInfo = MediaCursorHelper.toVideoInfo(cursor, holder);
        String thumbnailUrl = null;
        // With no thumbnail file the URL stays null. The binder then gets no image to load.
        if (videoInfo.thumbnail != null) {
            thumbnailUrl = 
                    Uri.parse("x-thumbnail://localhost.video/")
                    .buildUpon().path(videoInfo.thumbnail.getAbsolutePath() ).build().toString()
                    ;
        }
        
        // A size of zero or less is passed as -1. Duration is converted from milliseconds to
        // seconds, so 90500 becomes 90, and zero or less becomes -1.
        new VideoItemViewBinder()
            .thumbnailUrl(thumbnailUrl)
            .title(videoInfo.title)
            .authorName(videoInfo.artist)
            .filesize(videoInfo.size > 0 ? videoInfo.size : -1)
            .videoDimension(videoInfo.width, videoInfo.height)
            .duration(
                    (int)(videoInfo.duration > 0 ? videoInfo.duration / 1000 : -1)
            )
            .playButtonHidden(this.checkboxesVisible)
            .menuButtonHidden(true)
            .checkboxHidden(!this.checkboxesVisible)
            .reorderControlHidden(true)
            .bind(view, imageLoader);
        
        // A new forwarding listener is attached on every bind. This replaces the one from a
        // recycled view, so checks report against the current row.
        CheckBox checkbox = (CheckBox)view.findViewById(ViewIds.checkbox);
        if (checkbox != null) {
            checkbox.setOnCheckedChangeListener(new ForwardingCheckListener(this));
        }
        
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The checkable layout ties the row's checked state to its checkbox id, so the list's
        // checked positions drive the checkboxes.
        return new CheckableFrameLayout(context, 
                LayoutIds.playlist__element_playlist_video_item,
                ViewIds.checkbox);
    }
}
