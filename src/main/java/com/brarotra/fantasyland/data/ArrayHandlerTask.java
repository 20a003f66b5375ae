/*
 * A UI command event that does not handle the array itself. When run, it posts an
 * ArrayHandlerRunnable through HandlerActivity.postTask, so handleGlobalRequests receives the
 * array later, from that posted task.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.events.UICommandEvent;

import org.json.JSONArray;

class ArrayHandlerTask extends UICommandEvent {

	final DataManager dataManager;

	private final JSONArray array;

	ArrayHandlerTask(DataManager dataManager, JSONArray array) {
		this.dataManager = dataManager;
		this.array = array;
	}

	@Override
	public void run() {
		HandlerActivity.postTask(new ArrayHandlerRunnable(this, array));
	}
}
