/*
 * Sectioned adapter whose header views show the section title, a select-all button refreshed
 * through the activity, and optional explanatory text taken from the SectionTuple tag.
 */
package com.app.download;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ui.resources.LayoutIds;
import com.ui.resources.ViewIds;
import com.lib.core.adapter.SectionedAdapter;

class SectionHeaderAdapter extends SectionedAdapter
{
  final LinksActivity activity;
  
  SectionHeaderAdapter(LinksActivity activity)
  {
    this.activity = activity;
  }

  @Override
  protected View getSectionView(Object tag, String headerText, View oldView, ViewGroup parent)
  {
    View view = null;
    if(oldView != null)
    {
      view = oldView;
    }
    else
    {
      view = activity.getLayoutInflater().inflate(LayoutIds.links_header, null);
    }
    // The tuple tag is what updateSelectAllButton later finds through findViewWithTag, so a
    // recycled view must be given the new tag.
    view.setTag(tag);
    TextView titleTextView = (TextView)view.findViewById(ViewIds.textView);
    titleTextView.setText(headerText);
    Button selectAllButton = (Button)view.findViewById(ViewIds.selectAllButton);
    // The button is passed in directly, so its label is computed from the current checks even
    // before the view is attached to the list.
    activity.updateSelectAllButton((SectionTuple)tag, selectAllButton);

    TextView auxTextView = (TextView)view.findViewById(ViewIds.auxTextView);
    if(((SectionTuple)tag).auxText == null)
    {
      auxTextView.setVisibility(View.GONE);
    }
    else
    {
      auxTextView.setVisibility(View.VISIBLE);
      auxTextView.setText(((SectionTuple)tag).auxText);
    }
    
    return view;
  }
}
