/*
 * Receives extraction callbacks. Each collected item goes straight to the collector. On finish,
 * the progress dialog is dismissed, the collector's sections are narrowed to the allowed types,
 * and the result goes to the activity's didCollectLinks. The activity sets progressDialog after
 * construction, and the cancel listener sets cancelled.
 */
package com.app.download;

import android.app.ProgressDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

class ExtractionListener implements ExtractionCallback
{
  ProgressDialog progressDialog;
  boolean cancelled;
  protected LinksActivity activity;
  private LinkCollector collector;
  private Set allowedTypes;

  ExtractionListener(LinksActivity activity, LinkCollector collector, Set allowedTypes)
  {
    this.activity = activity;
    this.collector = collector;
    this.allowedTypes = allowedTypes;
  }

  /**
   * Returns the input array unchanged when there is nothing to filter by (null sections, or a null
   * or empty type set). Otherwise it builds a new array keeping, in their original order, only the
   * sections whose type is in the set.
   */
  private LinkSection[] filterSections(LinkSection[] sections, Set allowedTypes)
  {
    if(sections == null || allowedTypes == null || allowedTypes.size() == 0)
    {
      return sections;
    }
    List newSections = new ArrayList(Arrays.asList(sections));
    Iterator iterator = newSections.iterator();
    while(iterator.hasNext())
    {
      LinkSection section = (LinkSection)iterator.next();
      if(!allowedTypes.contains(section.getType()))
      {
        iterator.remove();
      }
    }

    return (LinkSection[])newSections.toArray(new LinkSection[0]);
  }

  @Override
  public void onItemCollected(LinkItem item)
  {
    collector.addItem(item);
  }

  @Override
  public void onFinished()
  {
    if(progressDialog != null && progressDialog.isShowing())
    {
      progressDialog.dismiss();
    }
    if(cancelled)
    {
      activity.finish();
    }
    LinkSection[] sections = filterSections(collector.getSections(), allowedTypes);
    activity.didCollectLinks(sections);
  }
}
