/*
 * Receives a yes/no answer and forwards it, together with the held OnlineActivity's id, as an
 * exchangeShop request whose reply goes to ToggleRequestCallback. A false answer still sends a
 * request, carrying false.
 */
package com.brarotra.fantasyland.dialog.operation;

import com.brarotra.fantasyland.data.operation.OnlineActivity;
import com.brarotra.fantasyland.dialog.BooleanCallback;
import com.brarotra.fantasyland.server.ServerRequest;

class OnlineToggleListener implements BooleanCallback
{
	final GlobalTypeClickListener owner;
	private final OnlineActivity activity;
	
	OnlineToggleListener(GlobalTypeClickListener owner, OnlineActivity activity)
	{
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void onResult(boolean confirm)
	{
		ServerRequest.exchangeShop(activity.getActivityId(), confirm, new ToggleRequestCallback(this)).start();
	}
}
