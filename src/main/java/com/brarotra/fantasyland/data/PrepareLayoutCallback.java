/*
 * Response handler that ignores the server result and starts the stored prepare-layout data once a
 * response arrives. The data manager is only stored.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class PrepareLayoutCallback extends ResponseHandler {

	final DataManager dataManager;

	private final PrepareLayoutData layoutData;

	PrepareLayoutCallback(DataManager dataManager, PrepareLayoutData layoutData) {
		this.dataManager = dataManager;
		this.layoutData = layoutData;
	}

	@Override
	public void onResponse(JSONObject result) {
		layoutData.start();
	}
}
