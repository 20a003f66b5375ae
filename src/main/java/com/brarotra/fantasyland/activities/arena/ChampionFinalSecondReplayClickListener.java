/*
 * Replay handler for the right finalist: it passes the right draft's replay to supportDraft only
 * when both the draft and its replay exist.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

class ChampionFinalSecondReplayClickListener implements View.OnClickListener
{
	final ChampionFinalView view;
	
	ChampionFinalSecondReplayClickListener(ChampionFinalView championFinalView)
	{
		view = championFinalView;
	}

	@Override
	public void onClick(View v)
	{
		if (view.rightDraft != null && view.rightDraft.getReplay() != null)
			view.supportDraft(view.rightDraft.getReplay());
	}
}
