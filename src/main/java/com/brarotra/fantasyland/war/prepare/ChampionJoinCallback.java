/*
 * Response handler for the champion attack request. On any response it restarts the game, then
 * after 500 ms shows a toast chosen by the init-state and joined flags captured when the request
 * was sent.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ChampionJoinCallback extends ResponseHandler
{
	final ChampionPrepare owner;
	private final boolean isInitState;
	private final boolean isJoined;
	ChampionJoinCallback(ChampionPrepare owner, boolean isInitState, boolean isJoined)
	{
		this.owner = owner;
        this.isInitState = isInitState;
        this.isJoined = isJoined;
	}
	
	@Override
	public void onResponse(JSONObject response) 
	{
		GameManager.instance.onStart();
		HandlerActivity.postTaskDelayed(new ChampionJoinToast(this, isInitState, isJoined), 500L);
	}
}
