/*
 * Response handler that plays the building's smoke effect with battle rewards parsed from the
 * server result, then runs an optional completion action.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.items.buildings.BuildingSmokeEffect;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class BuildingRewardCallback extends ResponseHandler {

	final DataManager dataManager;

	private final BuildingItem building;

	private final Runnable onComplete;

	BuildingRewardCallback(DataManager dataManager, BuildingItem building, Runnable onComplete) {
		this.dataManager = dataManager;
		this.building = building;
		this.onComplete = onComplete;
	}

	@Override
	public void onResponse(JSONObject result) {
		// The effect is looked up as a listener on the building. Without one, no rewards are
		// parsed, but onComplete still runs afterwards.
		BuildingSmokeEffect buildingSmokeEffect = (BuildingSmokeEffect) building.getListener(BuildingSmokeEffect.class);
		if (buildingSmokeEffect != null)
			buildingSmokeEffect.start(Reward.parseBattleRewards(result));

		if (onComplete != null)
			onComplete.run();
	}
}
