/*
 * After the toggle request responds, refreshes the peace dialog from DataManager's state; the
 * response body is ignored.
 */
package com.brarotra.fantasyland.activities.conquer;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class PeaceToggleCallback extends ResponseHandler {

	final PeaceButtonListener listener;
	
	PeaceToggleCallback(final PeaceButtonListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onResponse(JSONObject json) {
		listener.dialog.showPeaceState();
	}
}
