/*
 * Response handler that holds a GlobalTypeClickListener; its onResponse takes no action on the
 * reply.
 */
package com.brarotra.fantasyland.dialog.operation;

import org.json.JSONObject;

import com.brarotra.fantasyland.server.ResponseHandler;

class ExchangeRequestCallback extends ResponseHandler
{
	final GlobalTypeClickListener host;
	
	ExchangeRequestCallback(GlobalTypeClickListener host)
	{
		this.host = host;
	}
	
	@Override
	public void onResponse(JSONObject jsonObject)
	{
	}
}
