/*
 * Shows the download history as a list and keeps it in step with the download manager. The adapter
 * reads items through getHistoryItems and bindRowView fills each row. Progress and status events
 * redraw only the visible row that holds the affected download. Listeners are added in onResume
 * and removed in onPause, and onStart asks the manager for its ready state to drive the loading
 * and empty indicators. A context menu and item clicks open, inspect, cancel or remove a download,
 * and status changes can raise a failure dialog or a low disk space dialog.
 */
package com.a.b.download;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.app.ListFragment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.media.MediaHandler;
import com.ui.resources.LayoutIds;
import com.ui.resources.StringIds;
import com.ui.resources.ViewIds;

import common.widget.ViewHolder;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * List screen for the download history; it listens for progress, status changes and history
 * changes and redraws only the affected rows.
 */
public class DownloadFragment extends ListFragment implements ProgressListener,
        StatusListener, DownloadHistoryListener
{

  /**
   * The adapter is created with the fragment, before any view exists, and onCreateView attaches it
   * to the list.
   */
  private BaseAdapter adapter = new DownloadListAdapter(this);
  /**
   * Both indicators live inside the list's empty view and stay null until onCreateView assigns
   * them. onStart and ContentStateListener rely on them being set.
   */
  View emptyIndicator;
  View loadingIndicator;

  /**
   * New rows are inflated and get their progress maximum once; recycled rows keep it and are only
   * rebound.
   */
  View bindRowView(BaseAdapter adapter, int position, View row,
      ViewGroup parent)
  {
    DownloadInfo download = (DownloadInfo) adapter.getItem(position);
    if (row == null) {
      row = LayoutInflater.from(getActivity()).inflate(
          LayoutIds.download_table_row, parent, false);
      // sane default
      ProgressBar progressBar = (ProgressBar) row.findViewById(ViewIds.progressbar);
      // Progress is in units of 1/10000, so 10000 marks a full bar; getProgressBasisPoints returns
      // values on the same scale.
      progressBar.setMax(10000);
    }
    // This tag is what findRowView and getItemFromView use to map a view back to its download, so
    // it must be reset on every bind because a row can be reused for another position.
    row.setTag(ViewIds.download_info, download);
    updateRowStatus(row, download);
    return row;
  }

  /**
   * Returns null for a view without a download tag, and every caller treats that as nothing to act
   * on.
   */
  private DownloadInfo getItemFromView(View view) {
    Object tag = view.getTag(ViewIds.download_info);
    if (tag == null || !(tag instanceof DownloadInfo)) {
      return null;
    }
    return (DownloadInfo) tag;
  }

  /**
   * Truncates instead of rounding, so formatDecimal(2.79, 1) gives 2.7. The text is a double's
   * string form, so whole values keep a trailing .0.
   */
  private String formatDecimal(double value, int decimals) {
    double k = Math.pow(10, decimals);
    value = Math.floor(value * k) / k;
    return "" + value;
  }

  private String formatResource(int resourceId, Object... args) {
    return getResources().getString(resourceId, args);
  }

  /**
   * Sizes below 1 MiB are shown in KB with one decimal, and larger ones in MB with two. Example:
   * 512 bytes gives 0.5 KB, and 1572864 bytes gives 1.5 MB.
   */
  private String formatSize(long size) {
    if (size < 1024 * 1024) {
      return formatDecimal(size / 1024., 1) + " KB";
    }

    return formatDecimal(size / (1024. * 1024), 2) + " MB";
  }

  /**
   * A negative total means the size is unknown. Example: 524288 of 1048576 bytes gives "512.0 KB
   * of 1.0 MB (50.0%)", because exactly 1 MiB already takes the MB branch.
   */
  private String formatProgress(long downloaded, long total) {
    if (total < 0) {
      return formatSize(downloaded) + " (total size unknown)";
    }

    double progress = (downloaded * 100.) / total;
    return formatSize(downloaded) + " of " + formatSize(total) + " ("
        + formatDecimal(progress, 1) + "%)";
  }

  /**
   * Passing simple as true gives the short labels used in the info dialog. Passing false adds
   * sizes and progress for the list row. An unknown status yields null.
   */
  private String getStatusText(DownloadInfo downloadInfo, boolean simple) {
    // Status 1 pending, 2 preparing, 3 downloading, 4 completed and 5 failed each pick their own
    // text. Only 3 and 4 differ between the simple and the full form.
    switch (downloadInfo.getStatus()) {
    case 1:
      return formatResource(StringIds.dl_status_pending);
    case 2:
      return formatResource(StringIds.dl_status_preparing);
    case 3:
      if (simple) {
        return formatResource(StringIds.dl_status_downloading_simple);
      } else {
        String progress = formatProgress(downloadInfo.getDownloadedSize(),
            downloadInfo.getTotalSize());
        return formatResource(StringIds.dl_status_downloading, progress);
      }
    case 4:
      if (simple) {
        return formatResource(StringIds.dl_status_completed_simple);
      } else {
        return formatResource(StringIds.dl_status_completed, formatSize(downloadInfo
            .getDownloadedSize()));
      }
    case 5:
      String failureReason = getFailureReason(downloadInfo);
      if (failureReason == null) {
        return formatResource(StringIds.dl_status_failed_without_reason);
      }
      return formatResource(StringIds.dl_status_failed, failureReason);
    default:
      return null;
    }
  }

  /**
   * Completed downloads hide the bar. Unfinished ones show it, indeterminate when the total is
   * unknown, otherwise at the scaled progress.
   */
  private void updateRowStatus(View row, DownloadInfo download) {
    TextView statusView = (TextView) ViewHolder.get(row, ViewIds.status);
    TextView filenameView = (TextView) ViewHolder.get(row, ViewIds.filename);
    ProgressBar progressBar = (ProgressBar) ViewHolder.get(row, ViewIds.progressbar);
    statusView.setText(getStatusText(download, false));
    filenameView.setText(download.getTitle());
    if (download.isComplete()) {
      progressBar.setVisibility(View.GONE);
    } else {
      progressBar.setVisibility(View.VISIBLE);
      int progress = getProgressBasisPoints(download);
      if (progress < 0) {
        progressBar.setIndeterminate(true);
      } else {
        progressBar.setIndeterminate(false);
        progressBar.setProgress(progress);
      }
    }
  }

  private void showMessage(int messageResourceId) {
    buildErrorDialog().setMessage(messageResourceId).show();
  }

  private void showMessage(CharSequence msg) {
    buildErrorDialog().setMessage(msg).show();
  }

  /**
   * Returns -1 when the total size is negative. Otherwise the value is scaled to the 0..10000
   * range of the bar.
   */
  private int getProgressBasisPoints(DownloadInfo downloadInfo) {
    long total = downloadInfo.getTotalSize();
    long downloaded = downloadInfo.getDownloadedSize();
    if (total < 0) {
      return -1;
    }
    // The product is computed in double, so large byte counts cannot overflow a long here.
    // Example: 2500 of 10000 bytes gives 2500, a quarter of the bar.
    return (int) ((10000. * downloaded) / total);
  }

  private DownloadConfig getDownloadConfig() {
    return getDownloadManager().getConfig();
  }

  /**
   * Only on-screen rows are searched, because ListView holds child views only for visible
   * positions. An off-screen download finds no row and shows its state when the adapter next binds
   * it.
   */
  private View findRowView(Download download) {
    ListView listView = getListView();
    int firstVisible = listView.getFirstVisiblePosition();
    int lastVisible = listView.getLastVisiblePosition();
    for (int i = firstVisible; i <= lastVisible; ++i) {
      // child indices are relative to the first visible position
      View row = listView.getChildAt(i - firstVisible);
      if (row == null) {
        continue;
      }
      // This compares by identity against the tag set in bindRowView, so the event must carry the
      // same object the list holds.
      if (row.getTag(ViewIds.download_info) == download) {
        return row;
      }
    }
    return null;
  }

  final List getHistoryItems() {
    return getDownloadManager().getAllDownloads();
  }

  /**
   * Needs both a configured media handler and that handler's approval for this download.
   */
  private boolean hasMediaHandler(DownloadInfo download) {
    MediaHandler mediaHandler = getDownloadConfig().getMediaHandler();
    return mediaHandler != null && mediaHandler.canOpen((Download) download);
  }

  private AlertDialog.Builder buildErrorDialog() {
    return new AlertDialog.Builder(getActivity()).setTitle(StringIds.dl_error)
        .setPositiveButton(StringIds.dl_ok, new OkClickListener(this));
  }

  /**
   * Events for downloads without a visible row are dropped here, and such a row picks up the
   * current state when it is bound again.
   */
  private void refreshRow(Download download) {
    View rowView = findRowView(download);
    if (rowView != null) {
      updateRowStatus(rowView, download);
      rowView.invalidate();
    }
  }

  protected DownloadManager getDownloadManager() {
    return DownloadManager.getInstance();
  }

  /**
   * Returns true when the intent was started or taken over by shouldInterceptIntent. It returns
   * false when there is no handler or no intent, or when no activity can handle the intent, and
   * only the last case shows an error dialog.
   */
  private boolean openDownload(DownloadInfo downloadInfo) {
    Download download = (Download) downloadInfo;
    MediaHandler mediaHandler = getDownloadConfig().getMediaHandler();
    if (mediaHandler == null) {
      return false;
    }
    Intent mediaOpenIntent = mediaHandler.getOpenIntent(download);
    if (mediaOpenIntent == null) {
      return false;
    }
    String mediaTitle = download.getMediaTitle();
    if (mediaTitle != null) {
      // the media title is not passed on
    }
    try {
      // subclasses may handle the intent themselves
      if (shouldInterceptIntent(download, mediaOpenIntent)) {
        return true;
      }

      // onDownloadOpened is reached only after startActivity returns without throwing.
      startActivity(mediaOpenIntent);
      onDownloadOpened(download);
      return true;
    } catch (ActivityNotFoundException ex) {
      Log.w(TAG, ex);
      showMessage(StringIds.dl_media_cannot_be_opened);
    }
    return false;
  }

  /**
   * Returns the menu label for the media handler's action, or null.
   */
  private CharSequence getMediaActionLabel(DownloadInfo download) {

    // Only onCreateContextMenu calls this, and only after hasMediaHandler succeeded, so the
    // handler is present here.
    MediaHandler mediaHandler = getDownloadConfig().getMediaHandler();
    String action = mediaHandler.getAction((Download) download);
    // Only the install and play actions have labels. Any other action returns null, and the menu
    // then falls back to the generic open label.
    if ("install".equals(action)) {
      return getString(StringIds.dl_menu_item_install);
    }

    if ("play".equals(action)) {
      return getString(StringIds.dl_menu_item_play);
    }

    return null;
  }

  /**
   * Hook for subclasses: returning true counts the download as opened without starting an activity
   * or calling onDownloadOpened.
   */
  protected boolean shouldInterceptIntent(Download download, Intent intent) {
    return false;
  }

  protected void onDownloadOpened(Download download) {
  }

  /**
   * Error code 3 maps to the canceled message, so a cancelled download raises no dialog. Any other
   * code shows its message followed by the title.
   */
  private void showFailureReason(Download download) {
    if (download.getErrorCode() != 3) {
      int reason = getFailureMessageId(download);
      showMessage(String.format("%s: %s", getResources().getString(reason),
          download.getTitle()));
    }
  }

  String getFailureReason(DownloadInfo download) {
    int reason = getFailureMessageId((Download) download);
    return getResources().getString(reason);
  }

  /**
   * Codes 2, 3, 5 and 6 map to specific messages, and any other code, 0 included, falls back to
   * the generic failure text.
   */
  private int getFailureMessageId(Download download) {
    int reason;
    switch (download.getErrorCode()) {
    case 2:
      reason = StringIds.dl_write_error;
      break;
    case 3:
      reason = StringIds.dl_canceled;
      break;
    case 5:
      reason = StringIds.dl_no_storage_found;
      break;
    case 6:
      reason = StringIds.dl_payment_required;
      break;
    default:
      reason = StringIds.dl_download_failed;
      break;
    }
    return reason;
  }

  private void showInfoDialog(Download download) {
    CharSequence msg = buildInfoText(download);
    new AlertDialog.Builder(getActivity()).setMessage(msg).setTitle(
        StringIds.dl_menu_item_info).setIcon(
        android.R.drawable.ic_dialog_info).setPositiveButton(StringIds.dl_ok,
        new InfoOkClickListener(this)).setOnCancelListener(
        new NoopCancelListener(this)).show();
  }

  /**
   * Keys and values are HTML-escaped before Html.fromHtml, so a title or URI containing markup
   * characters shows as plain text. A download without a saved file shows the undecided text as
   * its location.
   */
  private CharSequence buildInfoText(Download download) {
    File file = download.getSavedFile();
    String location = null;
    if (file != null) {
      location = file.toString();
    } else {
      location = formatResource(StringIds.dl_undecided);
    }

    // rows and values are parallel arrays, so a new label needs its value at the same index.
    int[] rows = new int[] { StringIds.dl_status, StringIds.dl_saved_location,
        StringIds.dl_source_uri };
    String[] values = new String[] { getStatusText(download, true), location,
        download.getSourceUri().toString() };

    StringBuilder sb = new StringBuilder();
    int count = rows.length;
    for (int i = 0; i < count; ++i) {
      if (i > 0) {
        sb.append("<br /><br />");
      }
      String key = formatResource(rows[i]);
      sb.append("<b>").append(TextUtils.htmlEncode(key)).append("</b>: ")
          .append(TextUtils.htmlEncode(values[i]));
    }

    return Html.fromHtml(sb.toString());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDownloadProgress(Download download) {
    refreshRow(download);
  }

  /**
   * After the row is redrawn, a failure (status 5) shows its reason, and entering the downloading
   * state (status 3) runs the free space check.
   */
  @Override
  public void downloadDidChangeStatus(Download download) {
    refreshRow(download);
    if (download.getStatus() == 5) {
      showFailureReason(download);
    } else if (download.getStatus() == 3) {
      checkLowDiskSpace(download);
    }
  }

  /**
   * Warns when free external storage is smaller than the download's total size. Sizes of zero or
   * less skip the check.
   */
  private void checkLowDiskSpace(Download download) {
    // Example: 1000 free blocks of 4096 bytes give 4096000 bytes, so a 5000000-byte download
    // brings up the warning.
    long totalSize = download.getTotalSize();
    if (totalSize <= 0) {
      return;
    }
    File path = Environment.getExternalStorageDirectory();
    StatFs stat = new StatFs(path.getAbsolutePath());
    long blockSize = stat.getBlockSize();
    long availableBlocks = stat.getAvailableBlocks();
    long availableBytes = availableBlocks * blockSize;
    if (availableBytes < totalSize) {
      showLowDiskSpaceWarning(download);
    }
  }

  /**
   * Cancel stops the download through CancelDownloadListener, and Ignore only closes the dialog.
   */
  private void showLowDiskSpaceWarning(Download download) {
    String message = String.format(
        getString(StringIds.dl_low_disk_space_warning_message), download
            .getTitle());
    new AlertDialog.Builder(getActivity()).setCancelable(true).setTitle(
        StringIds.dl_low_disk_space_warning_title).setMessage(message)
        .setNegativeButton(
            StringIds.dl_low_disk_space_warning_cancel_download,
            new CancelDownloadListener(this, download)).setNeutralButton(
            StringIds.dl_low_disk_space_warning_ignore,
            new IgnoreWarningListener(this)).show();
  }

  /**
   * Flags and payload are ignored, and any change rebinds the whole list.
   */
  @Override
  public void downloadHistoryDidChange(long flags, Map payload) {
    adapter.notifyDataSetChanged();
  }

  /**
   * Item ids match those added in onCreateContextMenu: 1 opens, 2 shows info, 3 cancels and 4
   * removes.
   */
  @Override
  public boolean onContextItemSelected(MenuItem item) {
    ContextMenu.ContextMenuInfo menuInfo = item.getMenuInfo();
    // The cast holds because the context menu is registered only for the list in onCreateView,
    // whose menu info is adapter menu info.
    View targetView = ((AdapterView.AdapterContextMenuInfo) menuInfo).targetView;
    DownloadInfo download = getItemFromView(targetView);
    if (download == null) {
      return super.onContextItemSelected(item);
    }

    int menuIdentifier = item.getItemId();
    switch (menuIdentifier) {
    case 1:
      openDownload((Download) download);
      return true;
    case 2:
      showInfoDialog((Download) download);
      return true;
    case 3:
      ((Download) download).cancel();
      return true;
    case 4:
      getDownloadManager().removeDownload((Download) download);
      return true;
    default:
      return super.onContextItemSelected(item);
    }
  }

  /**
   * Completed downloads get Delete, plus Open (or a handler-specific label) when their status is 4
   * and a handler accepts them. Unfinished downloads get Cancel, and Info is added in every case.
   */
  @Override
  public void onCreateContextMenu(ContextMenu menu, View view,
      ContextMenu.ContextMenuInfo menuInfo)
  {
    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
    DownloadInfo download = getItemFromView(info.targetView);
    if (download == null) {
      return;
    }

    if (download.isComplete()) {
      if (download.getStatus() == 4
          && hasMediaHandler(download))
      {
        CharSequence label = getMediaActionLabel(download);
        if (label != null) {
          menu.add(ContextMenu.NONE, 1, 0, label);
        } else {
          menu.add(ContextMenu.NONE, 1, 0,
              StringIds.dl_menu_item_open);
        }
      }
      menu.add(ContextMenu.NONE, 4, 0,
          StringIds.dl_menu_item_delete);
    } else {
      menu.add(ContextMenu.NONE, 3, 0,
          StringIds.dl_menu_item_cancel);
    }
    menu.add(ContextMenu.NONE, 2, 0,
        StringIds.dl_menu_item_info);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState)
  {
    View view = inflater.inflate(LayoutIds.download_list, container, false);

    ListView listView = (ListView) view.findViewById(android.R.id.list);
    ViewGroup listParent = (ViewGroup) listView.getParent();
    // Registering the list sends long presses to onCreateContextMenu and onContextItemSelected.
    registerForContextMenu(listView);

    View emptyView = listParent.findViewById(ViewIds.empty);
    // The empty view starts hidden. setEmptyView then shows it only while the adapter is empty,
    // and ContentStateListener picks which indicator inside it appears.
    emptyView.setVisibility(View.GONE);
    listView.setEmptyView(emptyView);

    setListAdapter(adapter);
    emptyIndicator = emptyView.findViewById(ViewIds.empty_indicator);
    loadingIndicator = emptyView.findViewById(ViewIds.loading_indicator);

    return view;
  }

  /**
   * Only completed downloads (status 4) open on click, and other rows ignore it.
   */
  @Override
  public void onListItemClick(ListView l, View v, int position, long id) {
    DownloadInfo download = getItemFromView(v);
    if (download == null) {
      return;
    }
    if (download.getStatus() == 4) {
      openDownload((Download) download);
    }
  }

  @Override
  public void onPause() {
    // These three removals pair with the additions in onResume, so no events reach the fragment
    // while it is paused.
    super.onPause();
    getDownloadManager().removeProgressListener(this);
    getDownloadManager().removeStatusListener(this);
    getDownloadManager().removeObserver(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    adapter.notifyDataSetChanged();
    if (getHistoryItems().size() > 0) {
      // Selection moves to the last item of the list held before the reloadHistory call below.
      getListView().setSelection(getHistoryItems().size() - 1);
    }
    DownloadManager dm = getDownloadManager();
    dm.reloadHistory();
    dm.addProgressListener(this);
    dm.addStatusListener(this);
    dm.addObserverWithFlags(this, 7L);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Both indicators are hidden until ContentStateListener reports a state, which requires that
    // onCreateView has already assigned these fields.
    loadingIndicator.setVisibility(View.GONE);
    emptyIndicator.setVisibility(View.GONE);
    getDownloadManager().whenReady(new ContentStateListener(this));
  }

  /**
   * Log tag for the warning written when no activity can open a download.
   */
  public static String TAG = "DownloadFragment";
}
