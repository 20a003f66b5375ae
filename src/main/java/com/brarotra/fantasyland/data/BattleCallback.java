/*
 * Response handler that ignores the server result and starts the stored battle layout data once a
 * response arrives. The data manager reference is only stored.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.data.battle.NamedLayoutData;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class BattleCallback extends ResponseHandler {

	final DataManager dataManager;

	private final NamedLayoutData battleTarget;

	BattleCallback(DataManager dataManager, NamedLayoutData battleTarget) {
		this.dataManager = dataManager;
		this.battleTarget = battleTarget;
	}

	@Override
	public void onResponse(JSONObject result) {
		battleTarget.start();
	}
}
