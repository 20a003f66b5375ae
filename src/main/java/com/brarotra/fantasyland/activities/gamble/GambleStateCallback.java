/*
 * Applies a gamble status reply to the shared GambleConfig and GambleManager state, then refreshes
 * whichever view fills the owner's bottom panel. The countdown and end time are always set.
 * Profile, activity state, shop and ranking sections are applied only when present, and always
 * before the views that read them are refreshed.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

import com.brarotra.fantasyland.configs.GambleConfig;
import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class GambleStateCallback extends ResponseHandler
{
	final GambleActivity owner;

	GambleStateCallback(GambleActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONObject response)
	{
		// Remaining time from before this reply, kept so a change in the countdown's sign can be
		// detected below.
		long remaining = GambleConfig.instance.getRemainingTime();
		GambleConfig.instance.startCountdown(response.optLong("timeLeft"));
		GambleConfig.instance.setEndTime(response.optLong("dura"));
		if (response.has("gb"))
		{
			try
			{
				// If parsing fails, the profile keeps its old values and the rest of the reply is
				// still applied.
				GambleManager.INSTANCE.loadProfile(response.getJSONObject("gb"));
			}
			catch (JSONException ignored)
			{
			}
		}
		owner.refreshCounts(false);
		// Activity state and selected index are taken from the reply only while gambling is
		// disabled.
		if (!GambleManager.INSTANCE.isGambleEnabled())
		{
			owner.refreshPlayerInfo();
			GambleConfig.instance.setState(response.optInt("status", 0));
			GambleConfig.instance.setSelectedIndex(response.optInt("count", 0));
		}
		if (response.has("gb_rwd"))
			GambleConfig.instance.loadShopItems(response.optJSONArray("gb_rwd"));
		// Only the view now in the bottom panel is refreshed, and only if its type matches: its rewards and its
		// countdown follow this hall's reply (the other hall's reply may have set the countdown last).
		View shown = owner.bottomPanel.getChildAt(0);
		if (shown instanceof GambleActivityActiveView)
			((GambleActivityActiveView) shown).refresh();
		if (response.has("get_hero"))
		{
			GambleConfig.instance.loadRanking(response.optJSONObject("get_hero"));
			View checker = owner.bottomPanel.getChildAt(0);
			if (checker instanceof GambleActivityInactiveView)
				((GambleActivityInactiveView) checker).refresh();
		}

		// The product of signs is below 1 when either time is zero or the sign flipped. For
		// example, 5 before and -3 after gives -1, so the main view's time is updated; 5 before
		// and 10 after gives 1, so it is skipped.
		if (GambleManager.INSTANCE.isGambleEnabled() && Long.signum(remaining) * Long.signum(GambleConfig.instance.getRemainingTime()) < 1)
		{
			View checker = owner.bottomPanel.getChildAt(0);
			if (checker instanceof GambleMainView)
				((GambleMainView) checker).updateTime();
		}
	}
}
