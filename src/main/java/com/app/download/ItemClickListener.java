package com.app.download;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener
{
  final LinksActivity activity;
  
  ItemClickListener(LinksActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Any click can change the checked set, so the download and select-all buttons are refreshed.
   */
  public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3)
  {
    activity.updateDynamicButtons();
  }
}
