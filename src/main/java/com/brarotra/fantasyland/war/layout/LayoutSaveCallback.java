package com.brarotra.fantasyland.war.layout;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class LayoutSaveCallback extends ResponseHandler {
	
	final CityLayoutConfig owner;
	
	LayoutSaveCallback(CityLayoutConfig owner) {
		this.owner = owner;
	}

	/**
	 * save clears dirty when it sends, so edits made after the request was sent stay to be saved.
	 */
	@Override
	public void onResponse(JSONObject jsonObject) {
	}

	@Override
	public void handleError(JSONObject jsonObject) {
		owner.dirty = true;
	}

}
