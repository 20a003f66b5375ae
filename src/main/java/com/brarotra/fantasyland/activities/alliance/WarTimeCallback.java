/*
 * Opens the war screen for the stored alliance once the server returns "start_t". It passes both
 * that server value and the start time chosen when the request was made. A reply without "start_t"
 * does nothing, and a value that is not a long only prints a stack trace.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class WarTimeCallback extends ResponseHandler
{
	private final AllianceInfo info;
	private final long startTime;
	
	WarTimeCallback(AllianceInfo info, long startTime)
	{
		this.info = info;
		this.startTime = startTime;
	}
	
	@Override
	public void onResponse(JSONObject jsonObj)
	{
		if (jsonObj.has("start_t"))
		{
			try
			{
				AllianceWarActivity.openWarScreen(info, jsonObj.getLong("start_t"), startTime);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
}
