/*
 * Forwards the server's fighting list reply, unchanged, to AllianceWarActivity.parseFightingList
 * for parsing.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class WarDataCallback extends ResponseHandler
{
	final AllianceWarActivity activity;
	WarDataCallback(AllianceWarActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onResponse(JSONObject jsonObj)
	{
		activity.parseFightingList(jsonObj);
	}
}
