/*
 * Deduplication key resolver: the key is the list handler's file name for the item's URI, or null
 * when there is no handler or no URI, so such items are never treated as duplicates.
 */
package com.app.download;

import com.base.common.handlers.ListUriHandler;

class FileNameResolver implements ItemKeyResolver
{
  final LinksActivity activity;
  final ListUriHandler source;
  
  FileNameResolver(LinksActivity activity, ListUriHandler source)
  {
    this.activity = activity;
    this.source = source;
  }
  
  public String resolveKey(LinkItem item)
  {
    String key = null;
    if(source != null && item.getUri() != null)
    {
      key = source.getFileName(item.getUri());
    }
    return key;
  }
}
