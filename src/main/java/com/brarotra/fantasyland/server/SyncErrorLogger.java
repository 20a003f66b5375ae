/*
 * Response handler for sync requests that ignores successful replies and logs the error code of
 * failed ones.
 */
package com.brarotra.fantasyland.server;

import android.util.Log;

import org.json.JSONObject;

class SyncErrorLogger extends ResponseHandler {

	@Override
	public void onResponse(JSONObject json) {}

	@Override
	public void handleError(JSONObject json) {
		// With no error field, getError gives 1, so the log reads "fail1".
		Log.e("SyncServerTask", "fail" + JsonUtils.getError(json));
	}

}
