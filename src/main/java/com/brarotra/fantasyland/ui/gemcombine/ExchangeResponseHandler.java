/*
 * Server response handler for the exchange request. It ignores the response body and enqueues an
 * ExchangeEventRunnable on the event manager to update the UI.
 */
package com.brarotra.fantasyland.ui.gemcombine;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;

import org.json.JSONObject;

class ExchangeResponseHandler extends ResponseHandler
{
	final ExchangeServerRunnable parent;
	
	ExchangeResponseHandler(ExchangeServerRunnable parent)
	{
		this.parent = parent;
	}

	@Override
	public void onResponse(JSONObject response)
	{
		EventManager.instance.enqueue(new ExchangeEventRunnable(this));
	}
}
