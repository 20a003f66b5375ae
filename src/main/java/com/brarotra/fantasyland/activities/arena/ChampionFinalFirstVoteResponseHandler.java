/*
 * Completes a left-side vote after the server replies: it stores the left player's key as the
 * ChampionConfig title, which makes both vote listeners refuse further votes, adds one vote to the
 * left draft and redraws that side.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.configs.ChampionConfig;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ChampionFinalFirstVoteResponseHandler extends ResponseHandler
{
	final ChampionFinalFirstVoteClickListener voteListener;
	
	ChampionFinalFirstVoteResponseHandler(ChampionFinalFirstVoteClickListener championFinalFirstVoteClickListener)
	{
		voteListener = championFinalFirstVoteClickListener;
	}

	@Override
	public void onResponse(JSONObject jsonData)
	{
		ChampionConfig.instance.setTitle(voteListener.view.leftDraft.player.key);
		voteListener.view.leftDraft.addVote();
		// True pairs with the left draft here, false with the right draft in the second handler.
		voteListener.view.updateSide(true);
	}
}
