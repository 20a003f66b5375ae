/*
 * Reply handler for DraftQuitTask's request. It ignores the response and runs the optional
 * callback.
 */
package com.brarotra.fantasyland.activities.alliance;

import org.json.JSONObject;

import com.brarotra.fantasyland.server.ResponseHandler;

class DraftQuitCallback extends ResponseHandler
{
	final DraftQuitTask task;
	private final Runnable callback;
	
	DraftQuitCallback(DraftQuitTask task, Runnable callback)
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
