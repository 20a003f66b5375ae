/*
 * Vote button for the left finalist: it sends a champion vote for the left player's key, and
 * ChampionFinalFirstVoteResponseHandler records the vote on reply.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.configs.ChampionConfig;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class ChampionFinalFirstVoteClickListener implements View.OnClickListener
{
	final ChampionFinalView view;
	
	ChampionFinalFirstVoteClickListener(ChampionFinalView championFinalView)
	{
		view = championFinalView;
	}
	
	@Override
	public void onClick(View v)
	{
		// A non-null ChampionConfig title counts as a vote already cast; a missing left draft
		// shows the same already-voted toast.
		if (view.leftDraft != null && ChampionConfig.instance.getTitle() == null)
			ServerRequest.championVote(view.leftDraft.player.key, new ChampionFinalFirstVoteResponseHandler(this)).start();
		else
			UiUtils.showResourceToast(R.string.already_vote, true);
	}
}
