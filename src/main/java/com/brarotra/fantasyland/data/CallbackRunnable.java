/*
 * When run, calls the wrapped response handler with a null result, so that handler must cope with
 * having no response data.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.server.ResponseHandler;

class CallbackRunnable implements Runnable {

	final DataManager dataManager;

	private final ResponseHandler callback;

	CallbackRunnable(DataManager dataManager, ResponseHandler callback) {
		this.dataManager = dataManager;
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.onResponse(null);
	}
}
