package com.app.download;

import android.net.Uri;

import com.base.common.handlers.HandlerRegistry;

class UriFilter implements UriPredicate
{
  final LinksActivity activity;
  
  UriFilter(LinksActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * A URI passes only when some registered handler can handle it.
   */
  @Override
  public boolean accepts(Uri uri)
  {
    return HandlerRegistry.getInstance().canHandle(uri);
  }
}
