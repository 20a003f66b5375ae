/*
 * Handles the server's reply to the tutorial-finish request by calling TutorialManager.finish; the
 * JSON body is not read.
 */
package com.brarotra.fantasyland.tutorial;

import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class FinishCallback extends ResponseHandler {
		
		final TutorialManager manager;
		
		FinishCallback(TutorialManager manager) {
			super();
			this.manager = manager;
		}

		@Override
		public void onResponse(JSONObject object) {
			manager.finish();
		}
	}
