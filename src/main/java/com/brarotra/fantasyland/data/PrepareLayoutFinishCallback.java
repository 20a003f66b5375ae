/*
 * Response handler that ignores the server result and starts the stored prepare-layout data once a
 * response arrives. Its behaviour matches PrepareLayoutCallback.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class PrepareLayoutFinishCallback extends ResponseHandler {

	final DataManager dataManager;

	private final PrepareLayoutData layoutData;

	PrepareLayoutFinishCallback(DataManager dataManager, PrepareLayoutData layoutData) {
		this.dataManager = dataManager;
		this.layoutData = layoutData;
	}

	@Override
	public void onResponse(JSONObject result) {
		layoutData.start();
	}
}
