/*
 * Starts a replay of a guide when its check button is tapped. It parses the stored replay JSON
 * into BattleData, pairs the guide's owner with a generic enemy profile, and queues a scene change
 * to WarReplayScene. After that it closes every managed dialog.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.view.View;

import com.brarotra.fantasyland.battle.BattleData;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.dialog.ManagedDialog;
import com.brarotra.fantasyland.scenes.FightingScene;
import com.brarotra.fantasyland.scenes.WarReplayScene;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.ui.UiUtils;

import org.json.JSONObject;

class GuideItemClickListener implements View.OnClickListener
{
	final GuideItemView item;
	GuideItemClickListener(GuideItemView item)
	{
		this.item = item;
	}

	@Override
	public void onClick(View view)
	{
		// An entry without a replay string makes the tap do nothing.
		if (item.data != null && item.data.replayJson != null)
		{
			BattleData battleData = new BattleData();
			try
			{
				battleData.load(new JSONObject(item.data.replayJson));
				UserAccount.DraftInfo enemy = new UserAccount.DraftInfo();
				enemy.name = UiUtils.getString2(R.string.enemy);
				enemy.iconIndex = UserIconHelper.limitIndex;
				// The enemy gets the localized "enemy" name and UserIconHelper.limitIndex as its
				// icon.
				WarReplayData replayData = new WarReplayData(battleData, item.data.owner, enemy, FightingInfoData$FightingType.Adventure);
				EventManager.instance.enqueue(new SceneChangeEvent(new WarReplayScene(null, FightingScene.class, replayData)));
				// Dialogs close only after the scene change is queued; a parse failure skips both
				// steps and leaves the dialog open.
				ManagedDialog.dismissAll();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
