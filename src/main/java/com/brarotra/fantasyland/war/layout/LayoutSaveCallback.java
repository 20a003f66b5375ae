package com.brarotra.fantasyland.war.layout;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class LayoutSaveCallback extends ResponseHandler {
	
	final CityLayoutConfig owner;
	
	LayoutSaveCallback(CityLayoutConfig owner) {
		this.owner = owner;
	}

	/**
	 * Runs when the server answers, so edits made after the request was sent are also treated as
	 * saved.
	 */
	@Override
	public void onResponse(JSONObject jsonObject) {
		owner.dirty = false;
	}

	@Override
	public void handleError(JSONObject jsonObject) {}

}
