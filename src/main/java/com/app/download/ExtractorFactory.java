package com.app.download;

import android.content.Context;

/**
 * Each call builds a fresh handler for the given item; the held extractor reference is not used
 * when creating it.
 */
class ExtractorFactory implements DownloadHandlerFactory
{
  final YoutubeExtractor owner;
  
  ExtractorFactory(YoutubeExtractor extractor)
  {
    owner = extractor;
  }
  
  @Override
  public DownloadHandler createHandler(Context context, LinkItem request)
  {
    DownloadHandler extractor = new YoutubeDownloadFactory(context, request);
    return extractor;
  }
}
