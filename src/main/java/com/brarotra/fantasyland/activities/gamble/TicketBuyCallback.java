/*
 * Handles the ticket purchase reply. Only when the reply holds a "gb" profile does it reload the
 * profile, set the selected index from "count" and send message 10000 to HandlerActivity. The
 * index falls back to the count given at construction, and a reply without "gb" is ignored.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.os.Message;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GambleConfig;
import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class TicketBuyCallback extends ResponseHandler
{
	final GambleActivityActiveView view;
	private final int defaultCount;

	TicketBuyCallback(GambleActivityActiveView view, int defaultCount)
	{
		this.view = view;
		this.defaultCount = defaultCount;
	}

	@Override
	public void onResponse(JSONObject response)
	{
		if (response.has("gb"))
		{
			try
			{
				// If parsing fails, the selected index is still updated and the message is still
				// sent.
				GambleManager.INSTANCE.loadProfile(response.getJSONObject("gb"));
			}
			catch (JSONException ignored)
			{
			}
			GambleConfig.instance.setSelectedIndex(response.optInt("count", defaultCount));
			Message msg = new Message();
			msg.what = 10000;
			HandlerActivity.sendMessage(msg);
		}
	}
}
