/*
 * Handles the reply to a ladder layout save: it returns to the game start, then shows a success
 * toast after a delay.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class TiantiSaveCallback extends ResponseHandler {
	
	final TiantiPrepareWar owner;
	
	TiantiSaveCallback(TiantiPrepareWar prepareWar) {
		owner = prepareWar;
	}

	@Override
	public void onResponse(JSONObject json) {
		GameManager.instance.onStart();
		// Delayed by 1000 ms, so the toast appears after the switch back to the start screen.
		HandlerActivity.postTaskDelayed(new TiantiSaveToast(this), 1000L);
	}
}
