/*
 * List adapter that reads the fragment's history list on every call and hands row binding back to
 * the fragment, so it keeps no copy of the data.
 */
package com.a.b.download;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class DownloadListAdapter extends BaseAdapter
{

  final DownloadFragment fragment;

  DownloadListAdapter(DownloadFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public int getCount() {
    return fragment.getHistoryItems().size();
  }

  @Override
  public Object getItem(int index) {
    return fragment.getHistoryItems().get(index);
  }

  @Override
  public long getItemId(int index) {
    // Positions double as ids, so an id does not stay tied to one download when the list changes.
    return index;
  }

  @Override
  public View getView(int position, View row, ViewGroup parent) {
    return fragment.bindRowView(this, position, row, parent);
  }
}
