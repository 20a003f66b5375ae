/*
 * Reply handler for DraftFetchTask's request. It ignores the response and runs the optional
 * callback.
 */
package com.brarotra.fantasyland.activities.alliance;

import org.json.JSONObject;

import com.brarotra.fantasyland.server.ResponseHandler;

class DraftFetchCallback extends ResponseHandler
{
	final DraftFetchTask task;
	private final Runnable callback;
	
	DraftFetchCallback(DraftFetchTask task, Runnable callback)
	{
		this.task = task;
		this.callback = callback;
	}
	
	@Override
	public void onResponse(JSONObject response)
	{
		if (callback != null)
			callback.run();
	}
}
