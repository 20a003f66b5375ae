/*
 * Holds the arguments of a pending battle layout while layout data loads, then resumes with
 * startBattleLayout when the response arrives; the JSON itself is ignored.
 */
package com.brarotra.fantasyland.activities.conquer;

import com.brarotra.fantasyland.data.battle.PrepareLayoutData$LayoutType;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class PrepareLayoutCallback extends ResponseHandler {
	
	private final PrepareLayoutData$LayoutType layoutType;
	private final String enemyName;
	private final String myName;
	private final String itemName;
	private final Class attackActivity;
	private final Class upgradeActivity;
	
	PrepareLayoutCallback(final PrepareLayoutData$LayoutType layoutType, final String enemyName, final String myName, final String itemName, final Class attackActivity, final Class upgradeActivity) {
		this.layoutType = layoutType;
		this.enemyName = enemyName;
		this.myName = myName;
		this.itemName = itemName;
		this.attackActivity = attackActivity;
		this.upgradeActivity = upgradeActivity;
	}
	
	@Override
	public void onResponse(JSONObject json) {
		// Same arguments as the original startLayout call, so the scene built here matches the one
		// built when data was already loaded.
		ConquerActivity.startBattleLayout(layoutType, enemyName, myName, itemName, attackActivity, upgradeActivity);
	}
}
