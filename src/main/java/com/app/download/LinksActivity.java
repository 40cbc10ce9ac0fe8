/*
 * Lets the user pick downloadable links from a page handed in through the object store.
 * handleIntent takes out the HTML and URI, startExtracting runs an extractor behind a cancellable
 * progress dialog, and didCollectLinks builds a sectioned multiple-choice list. Each section
 * header has a select-all button whose label follows the checkState kept in that section's
 * SectionTuple. The download button gathers the checked items per section and hands them to the
 * feature executor, which may run returnSelectedItems to store them and finish with RESULT_OK.
 */
package com.app.download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;
import com.app.download.reward.AdColonyHelper;
import com.ui.resources.LayoutIds;
import com.ui.resources.StringIds;
import com.ui.resources.ViewIds;
import com.base.core.ObjectStore;
import com.base.core.media.MediaInfo;
import com.base.core.media.MediaSourceRegistry;
import com.base.common.handlers.ListUriHandler;
import com.lib.core.adapter.SectionedAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LinksActivity extends SherlockListActivity
{
  static String TAG = "LinksActivity";
  /**
   * Intent extra holding the object-store id of the returned item list.
   */
  public static final String EXTRA_RESULT_OBJECT_MAP_ID = "RESULT_OBJECT_MAP_ID";

  /**
   * Intent extra holding the object-store id of the DocumentRef to extract.
   */
  public static final String EXTRA_DOCUMENT_OBJECT_MAP_ID = "DOCUMENT_OBJECT_MAP_ID";

  /**
   * All three item types (1 video, 3 image, 2 PDF), used when no preference applies;
   * startExtracting copies the set before removing anything from it.
   */
  private static Set allFileTypes = new HashSet();

  static
  {
    allFileTypes.add(1);
    allFileTypes.add(3);
    allFileTypes.add(2);
  }

  /**
   * Set by startExtracting and used for cancelling and for the empty-section message, so both
   * paths need an extraction to have started.
   */
  private LinkExtractor extractor;
  private ProgressDialog progressDialog;
  /**
   * One tuple per section from the last didCollectLinks, in the same order as the adapter's
   * sections and as the split checked positions.
   */
  private SectionTuple[] sectionTuples;

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(LayoutIds.links);
    ListView listView = (ListView) findViewById(android.R.id.list);
    // Multiple choice makes getCheckedItemPositions report every checked row, which the download
    // and select-all logic reads.
    listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    listView.setItemsCanFocus(false);
    ActivityEventLogger.getInstance().logEvent(this, 1);
  }

  @Override
  protected void onDestroy()
  {
    // Cancelling the dialog stops an extraction still running.
    if(progressDialog != null)
    {
      progressDialog.cancel();
    }
    super.onDestroy();
    ActivityEventLogger.getInstance().logEvent(this, 2);
  }

  protected void onResume()
  {
    super.onResume();
    ActivityEventLogger.getInstance().logEvent(this, 5);
    AdColonyHelper.resume(this);
  }

  @Override
  protected void onNewIntent(Intent intent)
  {
    handleIntent(intent);
  }

  /**
   * Takes the DocumentRef out of the object store and then removes the extra, so a later onStart
   * with the same intent does not start extraction again. A stored object of another type is
   * ignored through the caught cast. Extraction starts only when both the HTML and the URI are
   * present.
   */
  private void handleIntent(Intent intent)
  {
    DocumentRef documentRef = null;
    try
    {
      documentRef = (DocumentRef)ObjectStore.getInstance().take(intent, EXTRA_DOCUMENT_OBJECT_MAP_ID);
    }
    catch(ClassCastException cce)
    {
    }
    intent.removeExtra(EXTRA_DOCUMENT_OBJECT_MAP_ID);

    if(documentRef != null && documentRef.html != null && documentRef.uri != null)
    {
      startExtracting(documentRef.html, documentRef.uri);
    }
  }

  protected void onPause()
  {
    super.onPause();
    ActivityEventLogger.getInstance().logEvent(this, 6);
    AdColonyHelper.pause(this);
  }

  protected void onStop()
  {
    super.onStop();
    AnalyticsTracker.getInstance(this).activityStop(this);
    ActivityEventLogger.getInstance().logEvent(this, 4);
  }

  protected void onStart()
  {
    super.onStart();
    updateDynamicButtons();
    AnalyticsTracker.getInstance(this).activityStart(this);
    ActivityEventLogger.getInstance().logEvent(this, 3);
    // Runs on every start, but only the first run finds the document id, because handleIntent
    // removes it.
    handleIntent(getIntent());
  }

  /**
   * Stops any running extraction before finishing with RESULT_CANCELED.
   */
  public void onCancelButtonPressed(View view)
  {
    if(extractor != null)
    {
      extractor.cancel();
    }
    setResult(RESULT_CANCELED);
    finish();
  }

  /**
   * Builds the row adapter from item titles in list order, so row i of a section matches
   * items.get(i), which putItems relies on.
   */
  private ArrayAdapter adapterWithItems(List items)
  {
    List titles = new ArrayList();
    for(Object element : items)
    {
      LinkItem item = (LinkItem)element;

      titles.add(titleOfItem(item));
    }
    String[] values = new String[titles.size()];
    titles.toArray(values);
    return new ItemArrayAdapter(this,
        this,
        android.R.layout.simple_list_item_multiple_choice ,
        values);
  }

  /**
   * The title is the item's file name when it is non-empty. Otherwise it is the last path segment
   * of the item's URI, or of its source URI when the URI is null; a path of /media/clip.mp4 gives
   * clip.mp4. The result is an empty string when no name is found.
   */
  private String titleOfItem(LinkItem item)
  {
    String fileName = item.getFileName();
    if(fileName == null || "".equals(fileName))
    {
      Uri uri = item.getUri();
      if(uri == null)
      {
        uri = item.getSourceUri();
      }
      fileName = uri.getLastPathSegment();
    }
    if(fileName == null)
    {
      fileName = "";
    }
    return fileName;
  }

  private MediaInfo handlerForCurrentUri(Uri pageUri)
  {
    return MediaSourceRegistry.getInstance().findInfo(pageUri);
  }

  /**
   * Picks the collector: a plain ItemCollector when no media handler matches the page, otherwise
   * one from MediaListLoader. That collector gets the handler's file name for the page and a
   * resolver that deduplicates items by file name. The listener, extractor, URI filter and
   * progress dialog are then wired up before the extractor starts.
   */
  private void startExtracting(String html, Uri pageUri)
  {
    ItemCollector collector;
    MediaInfo handler = handlerForCurrentUri(pageUri);
    if(handler == null)
    {
      collector = new ItemCollector();
    }
    else
    {
      ListUriHandler listHandler = null;
      if(handler instanceof ListUriHandler)
      {
        listHandler = (ListUriHandler)handler;
      }
      String fileName = null;
      if(listHandler != null)
      {
        fileName = listHandler.getFileName(pageUri);
      }
      collector = MediaListLoader.create(this,
          pageUri,
          fileName,
          handler,
          new FileNameResolver(this, listHandler));
    }

    // A copy, as the set may be the shared static allFileTypes, which the remove below must not change.
    Set interestingFileTypes = new HashSet(getInterestingFileTypes());
    // When isMarketRestricted returns false, video (type 1) is removed, so the extractor and the
    // section filter never offer videos.
    if(!FeatureFlags.getInstance().isMarketRestricted())
    {
      interestingFileTypes.remove(1);
    }

    final ExtractionListener extractionListener = new ExtractionListener(this, collector, interestingFileTypes);
    // The same type set goes to the listener, which filters sections on finish, and to the
    // extractor.
    extractor = ExtractorRegistry.getInstance().createExtractor(new PageScanner(html, pageUri), extractionListener);
    extractor.setInterestingTypes(interestingFileTypes);
    extractor.setUriFilter(new UriFilter(this));
    // The dialog is indeterminate and cancelable. Cancelling it runs ProgressCancelListener, which
    // stops the extractor and flags the listener so that onFinished finishes the activity. The
    // dialog is kept in both the field and the listener so that onDestroy and onFinished can each
    // reach it.
    extractionListener.progressDialog = progressDialog = ProgressDialog.show(this, null, getString(StringIds.extracting), true,
        true, new ProgressCancelListener(this, extractor, extractionListener));
    // Started last, once every callback, type set and filter is in place.
    extractor.start();
  }

  /**
   * Reads the chosen types from the string-set preference interestingItemTypes. Before Honeycomb,
   * where getStringSet does not exist, or when nothing is stored, all types apply. An empty stored
   * set gives an empty result, which the listener treats as no filter.
   */
  private Set getInterestingFileTypes()
  {
    Set interestingFileTypes;
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
    {
      interestingFileTypes = LinksActivity.allFileTypes;
    }
    else
    {
      SharedPreferences settingsPreferences = PreferenceManager.getDefaultSharedPreferences(this);

      Set selectedItemTypes = settingsPreferences.getStringSet("interestingItemTypes", null);
      if(selectedItemTypes == null)
      {
        interestingFileTypes = LinksActivity.allFileTypes;
      }
      else
      {
        // Each stored string is matched against a localized preference value; for example, a set
        // holding only the image value gives {3}.
        interestingFileTypes = new HashSet(selectedItemTypes.size());
        if(selectedItemTypes.contains(getString(StringIds.prefval_interesting_item_type_video)))
        {
          interestingFileTypes.add(1);
        }
        if(selectedItemTypes.contains(getString(StringIds.prefval_interesting_item_type_image)))
        {
          interestingFileTypes.add(3);
        }
        if(selectedItemTypes.contains(getString(StringIds.prefval_interesting_item_type_pdf)))
        {
          interestingFileTypes.add(2);
        }
      }
    }
    return interestingFileTypes;
  }

  /**
   * Rebuilds the list from the filtered sections: one SectionTuple per section, then one adapter
   * section each. The tuple is passed as the header tag so header views and findViewWithTag can
   * reach it. Stale checks are then cleared and the buttons refreshed.
   */
  final void didCollectLinks(LinkSection[] sections)
  {
    SectionHeaderAdapter sectionAdapter = new SectionHeaderAdapter(this);

    sectionTuples = new SectionTuple[sections.length];

    for(int i = 0; i < sections.length; i++)
    {
      final SectionTuple tuple = new SectionTuple();
      // The cast requires each section's item list to be an ArrayList.
      tuple.items = (ArrayList)sections[i].getItems();
      sectionTuples[i] = tuple;
      // an empty first section shows the extractor's explanation, if it has one
      if(i == 0 && tuple.items.size() == 0)
      {
        String message = extractor.getEmptyMessage(this);
        if(!TextUtils.isEmpty(message))
        {
          tuple.auxText = message;
        }
      }
    }

    for(int i = 0; i < sections.length; i++)
    {
      sectionAdapter.addSection(sectionTuples[i], getString(sections[i].getTitleResId()),
          adapterWithItems(sections[i].getItems()));
    }
    this.setListAdapter(sectionAdapter);
    // Without this, checked positions from the previous list would carry over to the new rows.
    this.getListView().clearChoices();
    this.getListView().setOnItemClickListener(new ItemClickListener(this));
    updateDynamicButtons();
  }

  final void updateDynamicButtons()
  {
    updateDownloadButtonEnabled();
    updateSelectAllButtons();
  }

  /**
   * indexOfValue(true) is -1 when no position is checked, so the button is enabled only while at
   * least one row is checked.
   */
  private void updateDownloadButtonEnabled()
  {
    Button button = (Button)findViewById(ViewIds.downloadButton);
    ListView listView = this.getListView();
    SparseBooleanArray positions = listView.getCheckedItemPositions();
    int selectedCount = positions.indexOfValue(true);
    button.setEnabled(selectedCount >= 0);
  }

  /**
   * Entry point for the header adapter; state 0 means the button state is computed from the
   * current checks.
   */
  final void updateSelectAllButton(SectionTuple tuple, Button button)
  {
    updateSelectAllButton(tuple, button, 0);
  }

  /**
   * With buttonState 0, the state is derived by scanning the section's rows: any unchecked row
   * gives 1 (select all) and all rows checked gives 2 (deselect all). When no button is passed, it
   * is looked up in the header view tagged with the tuple; if that header is not present, nothing
   * changes. An empty section hides the button.
   */
  private void updateSelectAllButton(SectionTuple tuple, Button button, int buttonState)
  {
    if(button == null)
    {
      View sectionHeaderView = getListView().findViewWithTag(tuple);
      button = sectionHeaderView != null ? (Button)sectionHeaderView.findViewById(ViewIds.selectAllButton) : null;
    }
    if(button != null)
    {
      if(tuple.items.size() == 0)
      {
        button.setVisibility(View.GONE);
      }
      else
      {
        button.setVisibility(View.VISIBLE);
        if(buttonState == 0)
        {
          SectionHeaderAdapter adapter = (SectionHeaderAdapter)getListAdapter();
          // The scan treats the section's rows as starting at sectionPosition; for example, 5 with
          // 3 items checks rows 5, 6 and 7.
          int sectionPosition = adapter.getSectionPosition(tuple, true);
          int sectionItemCount = adapter.getSectionItemCount(tuple);
          ListView listView = getListView();
          boolean foundUncheckedItem = false;
          for(int i=0; i < sectionItemCount; ++i)
          {
            if(!listView.isItemChecked(sectionPosition + i))
            {
              foundUncheckedItem = true;
              break;
            }
          }
          buttonState = foundUncheckedItem ? 1 : 2;
        }
        assert(buttonState == 1 || buttonState == 2);
        button.setText(buttonState == 2 ? StringIds.button_deselect_all : StringIds.button_select_all);
        // A fresh listener is set each time; it reads tuple.checkState only when clicked, and that
        // value is saved just below.
        button.setOnClickListener(createOnClickSelectAllButtonListener(tuple));
        // Saved so that SelectAllClickListener knows whether the next tap should select or
        // deselect.
        tuple.checkState = buttonState;
      }
    }
  }

  private View.OnClickListener createOnClickSelectAllButtonListener(final SectionTuple tuple)
  {
    return new SelectAllClickListener(this, tuple);
  }

  /**
   * Skipped until didCollectLinks has set an adapter; until then sectionTuples is still null, for
   * example on the first onStart.
   */
  private void updateSelectAllButtons()
  {
    SectionHeaderAdapter headerAdapter = (SectionHeaderAdapter)getListAdapter();
    if(headerAdapter != null)
    {
      for(SectionTuple tuple : sectionTuples)
      {
        updateSelectAllButton(tuple, null);
      }
    }
  }

  final void selectAll(SectionTuple tuple)
  {
    checkAllItems(tuple, true);
  }

  /**
   * Sets every row of the section, then updates the download button. It passes the known state (2
   * after checking, 1 after unchecking) so the button label needs no rescan.
   */
  private void checkAllItems(SectionTuple tuple, boolean check)
  {
    SectionHeaderAdapter headerAdapter = (SectionHeaderAdapter)getListAdapter();
    int sectionPosition = headerAdapter.getSectionPosition(tuple, true);
    int sectionItemCount = headerAdapter.getSectionItemCount(tuple);
    ListView listView = getListView();
    for(int i=0; i < sectionItemCount; ++i)
    {
      listView.setItemChecked(sectionPosition+i, check);
    }
    updateDownloadButtonEnabled();
    updateSelectAllButton(tuple, null, check ? 2 : 1);
  }

  final void deselectAll(SectionTuple tuple)
  {
    checkAllItems(tuple, false);
  }

  /**
   * The loop pairs the i-th split array with sectionTuples[i] and reads its positions as indexes
   * within that section.
   */
  public void onDownloadButtonPressed(View view)
  {
    SectionedAdapter headerAdapter = (SectionedAdapter)this.getListAdapter();
    ListView listView = this.getListView();
    SparseBooleanArray[] positions = headerAdapter.splitCheckedPositions(listView.getCheckedItemPositions());

    final ArrayList queue = new ArrayList();
    for(int i=0; i < positions.length; i++)
    {
      SparseBooleanArray sectionCheckedPositions = positions[i];
      SectionTuple sectionTuple = sectionTuples[i];
      putItems(queue, sectionTuple.items, sectionCheckedPositions);
    }
    AppBase appBase = (AppBase)getApplication();
    // The executor receives the queue and a DownloadClickTask; the items are returned only if the
    // executor runs that task.
    appBase.getFeatureExecutor().onDownloadsQueued(this, queue, new DownloadClickTask(this, queue));
  }

  /**
   * Stores the queue in the object store and finishes with RESULT_OK and the store id, which
   * extractInterestingItemsFromResultData reads back.
   */
  final void returnSelectedItems(ArrayList queue)
  {
    Long bundleId = ObjectStore.getInstance().put(queue);
    Intent result = new Intent();
    result.putExtra(EXTRA_RESULT_OBJECT_MAP_ID, bundleId);
    this.setResult(RESULT_OK, result);
    this.finish();
  }

  /**
   * Appends the items whose in-section index is checked, keeping list order; for example, checks
   * at 0 and 2 of three items add the first and third.
   */
  private void putItems(ArrayList queue, ArrayList items, SparseBooleanArray selected)
  {
    for(int i = 0, sz = items.size(); i < sz; i++)
    {
      if(selected.get(i))
      {
        LinkItem item = (LinkItem)items.get(i);
        Log.d("MultiClip", "enque " + titleOfItem(item));
        queue.add(item);
      }
    }
  }

  /**
   * Stores the HTML and URI in the object store and returns an intent that carries only the id,
   * for handleIntent to take back.
   */
  public static Intent newIntentToExtractDocument(Activity activity, String html, Uri uri)
  {
    Intent intent = new Intent();
    intent.setClass(activity, BaseActivity.resolveActivityClass(LinksActivity.class));
    DocumentRef doc = new DocumentRef(html, uri);
    Long bundleId = ObjectStore.getInstance().put(doc);
    intent.putExtra(EXTRA_DOCUMENT_OBJECT_MAP_ID, bundleId);
    return intent;
  }

  /**
   * Takes the item list out of the object store using the id in the result intent.
   */
  public static ArrayList extractInterestingItemsFromResultData(Intent data)
  {
    return (ArrayList)ObjectStore.getInstance().take(data, EXTRA_RESULT_OBJECT_MAP_ID);
  }

  /**
   * Takes and discards the stored list, for callers that do not use the result, so the list is not
   * left in the store.
   */
  public static void disposeResultData(Intent data)
  {
    ObjectStore.getInstance().take(data, EXTRA_RESULT_OBJECT_MAP_ID);
  }

}
