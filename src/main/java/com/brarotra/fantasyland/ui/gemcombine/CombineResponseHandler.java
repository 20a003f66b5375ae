/*
 * On a server reply to the synthesis request, queues a UI command that reloads the gem grid and
 * reselects the gem by its id.
 */
package com.brarotra.fantasyland.ui.gemcombine;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;

import org.json.JSONObject;

class CombineResponseHandler extends ResponseHandler
{
	private final int gemLevel;
	final CombineClickListener owner;

	CombineResponseHandler(CombineClickListener owner, int gemLevel)
	{
		this.owner = owner;
		this.gemLevel = gemLevel;
	}

	@Override
	public void onResponse(JSONObject jsonObject)
	{
		EventManager.instance.enqueue(new CombineRunnable(this, gemLevel));
	}
}
