/*
 * Completes a right-side vote after the server replies: it stores the right player's key as the
 * ChampionConfig title, which makes both vote listeners refuse further votes, adds one vote to the
 * right draft and redraws that side.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.configs.ChampionConfig;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ChampionFinalSecondVoteResponseHandler extends ResponseHandler
{
	final ChampionFinalSecondVoteClickListener voteListener;
	
	ChampionFinalSecondVoteResponseHandler(ChampionFinalSecondVoteClickListener championFinalSecondVoteClickListener)
	{
		voteListener = championFinalSecondVoteClickListener;
	}

	@Override
	public void onResponse(JSONObject jsonData)
	{
		ChampionConfig.instance.setTitle(voteListener.view.rightDraft.player.key);
		voteListener.view.rightDraft.addVote();
		// False selects the right side, matching true for the left in the first handler.
		voteListener.view.updateSide(false);
	}
}
