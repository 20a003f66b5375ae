/*
 * Callback for a war start request: it marks the owning handler as cancellable, then hands the
 * JSON reply to it.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class WarStartCallback extends ResponseHandler {
	
	final ScriptedWarHandler owner;
	
	WarStartCallback(ScriptedWarHandler warHandler) {
		owner = warHandler;
	}

	@Override
	public void onResponse(JSONObject json) {
		// Set before handleResponse runs, so the owner is already cancellable while it handles the
		// reply.
		owner.canCancel = true;
		owner.handleResponse(json);
	}
}
