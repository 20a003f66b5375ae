/*
 * Response handler that does no work itself: it enqueues a RewardEventTask carrying the server
 * result and the optional completion action, so rewards are processed later as an event.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;

import org.json.JSONObject;

class RewardEventCallback extends ResponseHandler {

	final DataManager dataManager;

	private final Runnable onComplete;

	RewardEventCallback(DataManager dataManager, Runnable onComplete) {
		this.dataManager = dataManager;
		this.onComplete = onComplete;
	}

	@Override
	public void onResponse(JSONObject result) {
		EventManager.instance.enqueue(new RewardEventTask(this, result, onComplete));
	}
}
