package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.server.ServerRequest;

/**
 * Plays the cached data right away when it is present; otherwise asks the server for it, which is
 * played on reply.
 */
class FightingButtonClickListener implements View.OnClickListener
{
	final FightingButton button;
	
	FightingButtonClickListener(FightingButton fightingButton)
	{
		button = fightingButton;
	}

	@Override
	public void onClick(View v)
	{
		if (button.replayData == null)
			return;
		
		String playdata = button.replayData.getPlayData();
		if (playdata != null && playdata.length() > 0)
			button.startReplay(playdata);
		else
			ServerRequest.championPlayB(button.replayData.getReplayId(), new FightingButtonResponseHandler(this)).start();
	}
}
