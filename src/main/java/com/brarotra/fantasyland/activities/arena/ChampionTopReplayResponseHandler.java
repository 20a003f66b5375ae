/*
 * Turns a top-player replay reply into playback: the "play_b" string becomes WarReplayData of type
 * ChampionTopPlayer, a scene change to a WarReplayScene built with ChampionActivity.class is
 * queued on EventManager, and the current sub-activity is finished.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.scenes.WarReplayScene;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

import org.json.JSONObject;

class ChampionTopReplayResponseHandler extends ResponseHandler
{
	final ChampionFinalView view;
	
	ChampionTopReplayResponseHandler(ChampionFinalView championFinalView)
	{
		view = championFinalView;
	}

	@Override
	public void onResponse(JSONObject jsonData)
	{
		// A reply without "play_b" does nothing, leaving the sub-activity open.
		if (jsonData.has("play_b"))
		{
			WarReplayData replayData = new WarReplayData(jsonData.optString("play_b"), FightingInfoData$FightingType.ChampionTopPlayer);
			SceneChangeEvent changeEvent = new SceneChangeEvent(new WarReplayScene(ChampionActivity.class, null, replayData));
			EventManager.instance.enqueue(changeEvent);
			// Finished after the scene change is queued, so the change is already pending when the
			// sub-activity closes.
			UiUtils.finishSubActivity();
		}
	}
}
