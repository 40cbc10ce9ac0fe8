/*
 * Item task factory that returns a new YoutubeDownloadFactory for the given context and requested
 * link item.
 */
package com.app.download;

import android.content.Context;

class ExtractorFactory implements ItemTaskFactory
{
  final YoutubeExtractor owner;
  
  ExtractorFactory(YoutubeExtractor extractor)
  {
    owner = extractor;
  }
  
  @Override
  public DownloadFactory createDownload(Context context, LinkItem request)
  {
    return new YoutubeDownloadFactory(context, request);
  }
}
