/*
 * Request listener that drops the finished request from the extractor's pending set. It passes the
 * callback the decoded response string, or null when the request failed or the body was empty, and
 * then lets the extractor finish the request.
 */
package com.app.download;

import com.base.common.net.Request;
import com.base.common.net.RequestListener;

class FetchCallback implements RequestListener
{
  final YoutubeExtractor owner;
  final StringCallback callback;
  
  FetchCallback(YoutubeExtractor extractor, StringCallback callback)
  {
    owner = extractor;
    this.callback = callback;
  }
  
  @Override
  public void onRequestFinished(Request request, boolean success)
  {
    owner.pendingRequests.remove(request);
    byte[] respBytes = null;
    if(success)
      respBytes = request.getResponseBytes();
    if(respBytes != null && respBytes.length != 0)
    {
      String jsonString = owner.readResponse(respBytes);
      callback.onResult(jsonString);
    }
    else
    {
      callback.onResult(null);
    }
    owner.finishRequest(request);
  }
}
