/*
 * Response handler that ignores the server result and starts the stored attack-for-friend layout
 * data once a response arrives. The data manager reference is only kept, never read.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.data.battle.AttackForFriendLayoutData;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class BattleEndCallback extends ResponseHandler {

	final DataManager dataManager;

	private final AttackForFriendLayoutData battleTarget;

	BattleEndCallback(DataManager dataManager, AttackForFriendLayoutData battleTarget) {
		this.dataManager = dataManager;
		this.battleTarget = battleTarget;
	}

	@Override
	public void onResponse(JSONObject result) {
		battleTarget.start();
	}
}
