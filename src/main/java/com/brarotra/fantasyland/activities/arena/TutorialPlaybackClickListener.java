/*
 * Plays the tutorial dialog's replay text as an arena battle. It builds two DraftInfo sides at the
 * player's level, loads the JSON into BattleData and queues a scene change to a WarReplayScene. It
 * then pushes a ShowArenaRunnable, whose chain through ReturnToArenaRunnable reposts the training
 * record with a restart action, and closes every managed dialog and the sub-activity.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.battle.BattleData;
import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.dialog.ManagedDialog;
import com.brarotra.fantasyland.scenes.BaseScene;
import com.brarotra.fantasyland.scenes.WarReplayScene;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONException;
import org.json.JSONObject;

class TutorialPlaybackClickListener implements View.OnClickListener
{
	final ArenaTutorialDialog tutorialDialog;
	
	TutorialPlaybackClickListener(ArenaTutorialDialog arenaTutorialDialog)
	{
		tutorialDialog = arenaTutorialDialog;
	}

	@Override
	public void onClick(View v)
	{
		// The button is hidden when replayData is null, and this check also guards against a click
		// reaching here anyway.
		if (tutorialDialog.replayData == null)
			return;
		
		int level = DataManager.instance.getPlayerLevel();
		
		DraftInfo p2DraftInfo = new DraftInfo();
		p2DraftInfo.level = level;
		DraftInfo p1DraftInfo = new DraftInfo();
		p1DraftInfo.level = level;
		// Both sides use the admin_name string and the current player level.
		p1DraftInfo.name = p2DraftInfo.name = UiUtils.getString(R.string.admin_name);
		p1DraftInfo.iconIndex = -1;
				
		try
		{
			BattleData battleData = new BattleData();
			battleData.load(new JSONObject(tutorialDialog.replayData));	
			// Config flags are set from the game's maximum level after loading and before the
			// replay data wraps the battle.
			battleData.setConfigFlags(GameConfig.INSTANCE.getMaxLevel());
			WarReplayData replayData = new WarReplayData(battleData, p1DraftInfo, p2DraftInfo, FightingInfoData$FightingType.Arena);
			// Both scene arguments before the replay data are null.
			SceneChangeEvent changeEvent = new SceneChangeEvent(new WarReplayScene(null, null, replayData));
			EventManager.instance.enqueue(changeEvent);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		// Pushed before the dialogs and sub-activity close, so the return action is already in
		// place.
		BaseScene.pushAction(new ShowArenaRunnable(this));
		
		ManagedDialog.dismissAll();
		UiUtils.finishSubActivity();
	}
}
