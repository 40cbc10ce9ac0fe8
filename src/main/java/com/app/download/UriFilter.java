/*
 * URI predicate that accepts only URIs for which the media source registry finds info.
 */
package com.app.download;

import android.net.Uri;

import com.base.core.media.MediaSourceRegistry;

class UriFilter implements UriPredicate
{
  final LinksActivity activity;
  
  UriFilter(LinksActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public boolean accepts(Uri uri)
  {
    return MediaSourceRegistry.getInstance().findInfo(uri) != null;
  }
}
