/*
 * Server response handler that, on a response, queues a RefreshDock event and dismisses the dialog
 * held by the BuildDockClickListener it was given.
 */
package com.brarotra.fantasyland.dialog.alli;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

import org.json.JSONObject;

class RefreshDockCallback extends ResponseHandler
{
	final BuildDockClickListener dialog;
	
	RefreshDockCallback(BuildDockClickListener dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onResponse(JSONObject response)
	{
		EventManager.instance.enqueue(new Event(EventType.RefreshDock));
		// The first dialog is the listener field; the second is that listener's own dialog.
		dialog.dialog.dismiss();
	}
}
