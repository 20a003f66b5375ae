/*
 * Connects a server request to the one static loading task. Responses go to the task, errors
 * cancel it before the base error handling, and a requeue restarts the whole session.
 */
package com.brarotra.fantasyland.controls.loading;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;

import org.json.JSONObject;

class LoadingCallback extends ResponseHandler
{
	final LoadingSession session;
	
	LoadingCallback(LoadingSession session)
	{
		this.session = session;
	}

	@Override
    protected void requeue(ServerRequest request)
    {
		// Clearing the reference makes session.start() build a new task and resend the request,
		// instead of only showing the view again.
		if (LoadingSession.task != null)
		{
	    	LoadingSession.task.cancel(true);
	    	LoadingSession.task = null;
		}
		
    	session.start();
    }
	
	@Override
	public void onResponse(JSONObject data)
    {
        // The request tag is passed as the fallback password for handleResponse.
        if (LoadingSession.task != null)
        	LoadingSession.task.handleResponse(data, session.requestTag);
    }
	
	@Override
    public void handleError(JSONObject data)
    {
        if (LoadingSession.task != null)
        	LoadingSession.task.cancel(true);
        super.handleError(data);
    }
}
