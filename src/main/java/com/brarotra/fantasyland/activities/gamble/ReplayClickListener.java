/*
 * Starts a replay of the finished battle. It enqueues a scene change to a WarReplayScene built
 * with GambleActivity.class and the stored replay data, then closes the result dialog.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.scenes.WarReplayScene;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class ReplayClickListener implements View.OnClickListener
{
	final BattleResultDialog owner;
	private final WarReplayData replayData;

	ReplayClickListener(BattleResultDialog owner, WarReplayData data)
	{
		this.owner = owner;
		this.replayData = data;
	}

	@Override
	public void onClick(View v)
	{
		WarReplayScene scene = new WarReplayScene(GambleActivity.class, null, replayData);
		EventManager.instance.enqueue(new SceneChangeEvent(scene));
		owner.dismiss();
	}
}
