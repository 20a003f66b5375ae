/*
 * Response handler for the exchangeShop request sent by OnlineToggleListener; the reply changes
 * neither state nor UI.
 */
package com.brarotra.fantasyland.dialog.operation;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ToggleRequestCallback extends ResponseHandler
{
	final OnlineToggleListener listener;
	
	ToggleRequestCallback(OnlineToggleListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onResponse(JSONObject response)
	{
		// No need to do anything
	}
}
