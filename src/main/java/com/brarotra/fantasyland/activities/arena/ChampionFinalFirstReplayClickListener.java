/*
 * Replay handler for the left finalist: it passes the left draft's replay to supportDraft only
 * when both the draft and its replay exist.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

class ChampionFinalFirstReplayClickListener implements View.OnClickListener
{
	final ChampionFinalView view;
	
	ChampionFinalFirstReplayClickListener(ChampionFinalView championFinalView)
	{
		view = championFinalView;
	}

	@Override
	public void onClick(View v)
	{
		if (view.leftDraft != null && view.leftDraft.getReplay() != null)
			view.supportDraft(view.leftDraft.getReplay());
	}
}
