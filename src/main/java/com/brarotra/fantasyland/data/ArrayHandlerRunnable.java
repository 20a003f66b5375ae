/*
 * Runs the array handling itself: when run, it passes the JSON array to handleGlobalRequests on
 * the owning task's data manager.
 */
package com.brarotra.fantasyland.data;

import org.json.JSONArray;

class ArrayHandlerRunnable implements Runnable {

	final ArrayHandlerTask owner;

	private final JSONArray array;

	ArrayHandlerRunnable(ArrayHandlerTask owner, JSONArray array) {
		this.owner = owner;
		this.array = array;
	}

	@Override
	public void run() {
		owner.dataManager.handleGlobalRequests(array);
	}
}
