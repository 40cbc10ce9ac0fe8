/*
 * String list adapter that keeps the base row view but sets 16-unit text, at most two lines, and
 * an ellipsis at the end when the text is longer.
 */
package com.app.download;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class ItemArrayAdapter extends ArrayAdapter<String>
{
  final LinksActivity activity;
  
  ItemArrayAdapter(LinksActivity activity, Context context, int textViewResourceId, String[] objects)
  {
    super(context, textViewResourceId, objects);
    this.activity = activity;
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    View v = super.getView(position, convertView, parent);
    // The cast needs the row layout's root to be a TextView, which holds for
    // simple_list_item_multiple_choice as used by the activity.
    TextView tv = (TextView) v;
    tv.setTextSize(16);
    tv.setEllipsize(TextUtils.TruncateAt.END);
    tv.setMaxLines(2);
    return v;
  }
}
