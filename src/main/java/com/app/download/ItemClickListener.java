/*
 * Refreshes the activity's download and select-all buttons after any row tap, since a tap may
 * change which rows are checked.
 */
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
  
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    activity.updateDynamicButtons();
  }
}
