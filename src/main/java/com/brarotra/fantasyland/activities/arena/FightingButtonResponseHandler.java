/*
 * Completes a replay fetched by FightingButtonClickListener: the reply's "play_b" string is stored
 * on the button's replay data, so a later click finds non-empty data and plays it without a
 * request, and the replay starts.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class FightingButtonResponseHandler extends ResponseHandler
{
	final FightingButtonClickListener clickListener;
	
	FightingButtonResponseHandler(FightingButtonClickListener fightingButtonClickListener)
	{
		clickListener = fightingButtonClickListener;
	}

	@Override
	public void onResponse(JSONObject jsonData)
	{
		// A reply without "play_b" leaves the data unset and starts nothing.
		if (jsonData.has("play_b"))
		{
			clickListener.button.replayData.setPlayData(jsonData.optString("play_b", null));
			clickListener.button.startReplay(clickListener.button.replayData.getPlayData());
		}
	}
}
