/*
 * Handles the server's alliance map response for connect. A "map" object in the response is saved
 * to the MapConfig cache first, and only then does the callback receive the plan's map config. A
 * missing callback is skipped.
 */
package com.brarotra.fantasyland.war.alliance.replay;

import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.war.alliance.MapCallback;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;

import org.json.JSONObject;

class PlanLoadCallback extends ResponseHandler
{
	final AllianceBattleController owner;

	PlanLoadCallback(AllianceBattleController owner, MapCallback callback, AllianceBattlePlan plan)
	{
		this.owner = owner;
		this.callback = callback;
		this.plan = plan;
	}

	private final MapCallback callback;
	private final AllianceBattlePlan plan;

	@Override
	public void onResponse(JSONObject response)
	{
		if (response.has("map"))
			MapConfig.saveToCache(response.optJSONObject("map"));

		if (callback != null)
			callback.onMapLoaded(plan.getMapConfig(), null);
	}
}
