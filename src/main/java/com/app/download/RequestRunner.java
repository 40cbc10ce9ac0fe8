/*
 * Runnable that executes the given request when run.
 */
package com.app.download;

import com.base.common.net.Request;

class RequestRunner implements Runnable
{
	final YoutubeExtractor owner;
	final Request request;
	
	RequestRunner(YoutubeExtractor extractor, Request req)
	{
		owner = extractor;
		request = req;
	}
	
	public void run()
    {
		request.execute();
    }
}
