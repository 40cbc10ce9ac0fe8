/*
 * Lists videos from the media store's external collection and imports chosen ones into a playlist.
 * onCreateView builds the adapter, list and toolbars and starts a loader that supplies the
 * adapter's cursor. A row tap offers open or import through the host's delegate, and selection
 * mode lets several rows be checked. Imports run through importSelected, which connects an
 * ImportTask, an ImportItemHandler and a progress dialog. With a positive playlist id from the
 * arguments, imports go straight to that playlist; otherwise a playlist picker is shown, and
 * PlaylistSelectDelegate calls back with the choice.
 */
package com.app.playlist.importer;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.playlist.Constants;
import app.playlist.fragment.dialog.GenericPlaylistSelectDialogFragment;
import app.playlist.volley.VolleyUtil;

import com.android.volley.toolbox.ImageLoader;
import com.app.download.BaseFragment;
import com.app.download.MenuController;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.ui.resources.LayoutIds;
import com.ui.resources.PlaylistIds;
import com.ui.resources.ViewIds;

public class VideoImportFragment extends BaseFragment
    implements GenericPlaylistSelectDialogFragment.DelegateProvider
{

    private static final String TAG = VideoImportFragment.class.getSimpleName();

    private VideoMediaSource mediaSource;

    private ImageLoader imageLoader;

    MenuController toolbarController;

    /**
     * Set when startSelectionMode opens the action mode.
     */
    ActionMode actionMode;

    /**
     * Read from the arguments in onCreateView; 0 or less means there is no target playlist, so
     * imports ask for one first.
     */
    private long playlistId;

    /**
     * Its checked positions decide what importChecked and importToPlaylist import.
     */
    ListView listView;

    ImportedVideoAdapter adapter;

    View topToolbar;

    private View standardToolbarItems;

    private View selectionToolbarItems;

    /**
     * Created once per fragment; each keeps a reference back to this fragment.
     */
    private LoaderManager.LoaderCallbacks loaderCallbacks = new VideoLoaderCallbacks(this);
    private android.widget.AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);
    private ActionMode.Callback actionModeCallback = new ImportActionModeCallback(this);
    private GenericPlaylistSelectDialogFragment.Delegate playlistDelegate = new PlaylistSelectDelegate(this);

    /**
     * Copies only the true entries, since a list's checked-position array can keep false entries
     * for rows that were unchecked. From {2:true, 4:false, 7:true} the copy is {2:true, 7:true},
     * so its size equals the number of rows to import.
     */
    private SparseBooleanArray copyChecked(SparseBooleanArray positions)
    {
        SparseBooleanArray checked = new SparseBooleanArray();
        int size = positions.size();
        for (int j = 0; j < size; j++)
            if (positions.valueAt(j))
                checked.put(positions.keyAt(j), true);

        return checked;
    }

    public static VideoImportFragment newInstance()
    {
        // A playlist id of 0 means there is no target playlist, so the user is asked for one.
        return newInstance(0L, null);
    }

    public static VideoImportFragment newInstance(long playlistId)
    {
        return newInstance(playlistId, null);
    }

    public static VideoImportFragment newInstance(long playlistId, String playlistName)
    {
        VideoImportFragment fragment = new VideoImportFragment();
        Bundle bundle = new Bundle();
        // onCreateView reads this same key back, so the two must match.
        bundle.putLong("platlistId", playlistId);
        bundle.putString("playlistName", playlistName);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onSelectionStateChanged(boolean hasChecked)
    {
    }

    /**
     * Opens the row at position in another app with ACTION_VIEW and the row's MIME type, using the
     * stored URI or else a file URI for a plain path. If no app can handle the intent, the
     * exception is caught and nothing happens.
     */
    void openVideo(int position)
    {
        Cursor cursor = adapter.getCursor();
        cursor.moveToPosition(position);
        VideoInfo videoInfo = MediaCursorHelper.toVideoInfo(cursor, null);
        Uri uri;
        if (videoInfo.uri != null)
            uri = videoInfo.uri;
        else
            uri = Uri.fromFile(videoInfo.file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, videoInfo.mimeType);
        try
        {
            startActivity(intent);
        } catch (ActivityNotFoundException e) { }
    }

    /**
     * Builds and starts an import of the given positions into playlistId, with column indexes
     * bound once and shared by every item. The task total is positions.size(), so positions must
     * hold only rows to import, which is why callers pass a single-entry array or the result of
     * copyChecked.
     */
    void importSelected(long playlistId, SparseBooleanArray positions)
    {
        Cursor cursor = adapter.getCursor();
        VideoMediaSource source = new VideoMediaSource(getActivity());
        ColumnIndexes columns = new ColumnIndexes();
        MediaCursorHelper.bindColumns(columns, cursor);
        ImportProgressDialog progressDialog = new ImportProgressDialog(getActivity());
        ImportTask task = new ImportTask(positions.size(), new ImportItemHandler(this, positions, cursor, progressDialog, columns, source, playlistId, listView));
        View view = View.inflate(getActivity(), LayoutIds.playlist__dialog_import_progress, null);
        AlertDialog dialog = (new android.app.AlertDialog.Builder(getActivity())).setCancelable(false).setView(view).create();
        progressDialog.dialog = dialog;
        progressDialog.messageView = (TextView)view.findViewById(ViewIds.title);
        progressDialog.countView = (TextView)view.findViewById(ViewIds.progressText);
        progressDialog.progressBar = (ProgressBar)view.findViewById(ViewIds.progressBar);
        progressDialog.start(task);
        view.findViewById(ViewIds.cancelButton).setOnClickListener(new ImportCancelListener(this, progressDialog));
        // The listener is set and the dialog shown before task.start, because start runs
        // processNext at once and the first onItemStarting would otherwise go to the no-op
        // listener.
        task.setListener(progressDialog);
        dialog.show();
        task.start();
    }

    /**
     * VideoLoaderCallbacks calls this with whether the loaded cursor has rows.
     */
    void updateSelectionButton(boolean enabled)
    {
        toolbarController.wrapView(standardToolbarItems.findViewById(ViewIds.enterSelectionModeButton)).setEnabled(enabled);
    }

    /**
     * The host activity must implement DelegateFactory, or this cast throws ClassCastException.
     */
    private DelegateFactory getHostActivity()
    {
        return (DelegateFactory)getActivity();
    }

    /**
     * With a target playlist, imports the one row at once. Otherwise it shows the picker with
     * request code 1 and stores the row position in userData for PlaylistSelectDelegate to read
     * back.
     */
    void importItem(int position)
    {
        if (playlistId > 0L)
        {
            SparseBooleanArray positions = new SparseBooleanArray();
            positions.put(position, true);
            importSelected(playlistId, positions);
        } else
        {
            Bundle userData = new Bundle();
            userData.putInt("position", position);
            GenericPlaylistSelectDialogFragment dialog = GenericPlaylistSelectDialogFragment.newInstance(true);
            // Adds to the picker's existing arguments instead of replacing them, so whatever
            // newInstance put there is kept.
            Bundle arguments = dialog.getArguments();
            arguments.putBundle("userData", userData);
            dialog.setArguments(arguments);
            dialog.setTargetFragment(this, 1);
            dialog.show(getFragmentManager(), "playlist");
            return;
        }
    }

    /**
     * Imports every checked row. The copy drops unchecked entries and gives the handler its own
     * array, apart from the list's check state, which ImportItemCallback changes as items finish.
     */
    void importToPlaylist(long playlistId)
    {
        importSelected(playlistId, copyChecked(listView.getCheckedItemPositions()));
    }

    final ImportResultCallback getActionDelegate()
    {
        return getHostActivity().getDelegate(this);
    }

    final VideoMediaSource getMediaSource()
    {
        return mediaSource;
    }

    /**
     * BackClickListener calls this.
     */
    final void closeScreen()
    {
        finish();
    }

    /**
     * The top toolbar stays hidden while the action mode is up.
     */
    final void startSelectionMode()
    {
        actionMode = getSherlockActivity().startActionMode(actionModeCallback);
        toolbarController.setViewVisibility(topToolbar, View.GONE);
        // Refreshes the selection state straight away so it matches the list before any checkbox
        // changes.
        updateSelectionState();
    }

    final void updateSelectionState()
    {
        boolean hasChecked;
        // indexOfValue(true) finds any checked row and skips the false entries left by unchecked
        // rows.
        if (listView.getCheckedItemPositions().indexOfValue(true) >= 0)
            hasChecked = true;
        else
            hasChecked = false;
        onSelectionStateChanged(hasChecked);
    }

    /**
     * Does nothing when no row is checked. With a target playlist it imports all checked rows;
     * otherwise it shows the picker with request code 0, and PlaylistSelectDelegate then calls
     * importToPlaylist with the chosen id.
     */
    final void importChecked()
    {
        if (listView.getCheckedItemPositions().indexOfValue(true) >= 0)
        {
            if (playlistId > 0L)
            {
                importToPlaylist(playlistId);
            } else
            {
                GenericPlaylistSelectDialogFragment dialog = GenericPlaylistSelectDialogFragment.newInstance(true);
                dialog.setTargetFragment(this, 0);
                dialog.show(getFragmentManager(), "playlist");
            }
        }
    }

    /**
     * The playlist picker gets its delegate here; one delegate serves both request codes.
     */
    @Override
    public GenericPlaylistSelectDialogFragment.Delegate getDelegate(GenericPlaylistSelectDialogFragment dialog)
    {
        return playlistDelegate;
    }

    @Override
    protected String getTrackerScreenName()
    {
        return "VideoImportFragment";
    }


    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(PlaylistIds.playlist__video_importer_std_mode, menu);
    }

    /**
     * Reads the target playlist and creates the media source, image loader and adapter, with the
     * adapter starting without a cursor. The list starts in CHOICE_MODE_NONE, so a tap reaches
     * ItemClickListener instead of checking the row.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        Bundle arguments = getArguments();
        playlistId = arguments.getLong("platlistId", 0L);
        mediaSource = new VideoMediaSource(getActivity());
        imageLoader = VolleyUtil.createImageLoader(getActivity(), Constants.IMAGE_CACHE_SIZE);
        adapter = new ImportedVideoAdapter(getActivity(), null, imageLoader, mediaSource);
        adapter.setOnCheckedChangeListener(new CheckChangeListener(this));
        View view = inflater.inflate(LayoutIds.playlist__fragment_video_importer_wrapped, container, false);
        listView = (ListView)view.findViewById(ViewIds.listview);
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
        listView.setOnItemClickListener(itemClickListener);
        // Loader 0's callbacks later give the adapter its cursor and update the selection button.
        getLoaderManager().initLoader(0, null, loaderCallbacks);
        if (null != getArguments().getString("playlistName"))
            getSherlockActivity().getSupportActionBar().setTitle(getArguments().getString("playlistName"));
        View bottomToolbar = view.findViewById(ViewIds.toolbar_bottom);
        toolbarController = new MenuController(this);
        toolbarController.bind(bottomToolbar);
        view.findViewById(ViewIds.backButton).setOnClickListener(new BackClickListener(this));
        topToolbar = view.findViewById(ViewIds.toolbar_top);
        toolbarController.bind(topToolbar);
        standardToolbarItems = topToolbar.findViewById(ViewIds.toolbarItems_std);
        toolbarController.setViewVisibility(standardToolbarItems, View.VISIBLE);
        toolbarController.setOnClick(topToolbar.findViewById(ViewIds.backButton), new CloseScreenClickListener(this));
        boolean hasRows = adapter.getCount() > 0;
        // The enabled state set here is only a starting value; VideoLoaderCallbacks sets it again
        // when a cursor loads or is reset.
        toolbarController.wrapView(topToolbar.findViewById(ViewIds.enterSelectionModeButton)).setEnabled(hasRows).setOnClickListener(new SelectionModeClickListener(this));
        selectionToolbarItems = topToolbar.findViewById(ViewIds.toolbarItems_selection);
        // Selection items start hidden.
        toolbarController.setViewVisibility(selectionToolbarItems, View.GONE);
        return view;
    }

    /**
     * The import menu item enters selection mode; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean handled;
        if (item.getItemId() == ViewIds.menu_import)
        {
            startSelectionMode();
            handled = true;
        } else
        {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

}
