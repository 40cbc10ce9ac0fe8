/*
 * Applies the section's stored checkState on tap: 1 checks every row of the section, 2 unchecks
 * them all, and 0 does nothing.
 */
package com.app.download;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener
{
  final LinksActivity activity;
  final SectionTuple section;
  
  SelectAllClickListener(LinksActivity activity, SectionTuple section)
  {
    this.activity = activity;
    this.section = section;
  }
  
  public void onClick(View v)
  {
    switch(section.checkState)
    {
    case 1:
      activity.selectAll(section);
      break;
    case 2:
      activity.deselectAll(section);
    }
  }
}
