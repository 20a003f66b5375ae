/*
 * Forwards a server response to the owning FightingWar's handleResponse; createResponseListener
 * builds one for each call.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ResponseCallback extends ResponseHandler
{
	final FightingWar owner;
	
	ResponseCallback(FightingWar owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onResponse(JSONObject response)
	{
		owner.handleResponse(response);
	}
}
