/*
 * Prepare stage for joining an alliance war. It builds the player's own board with a title that
 * depends on whether the layout is open, and when the stage finishes it sends the layout one of
 * three ways. In open mode it is sent directly. A leader's layout goes to a dialog through values
 * stored on HandlerActivity. Any other player's layout is sent with auto-fight turned off. The
 * open and non-leader routes then return to the game start.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.AlliLayoutData;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.ui.fightingscene.UserBoard;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.WarriorHud;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class AllianceJoinWar extends PrepareLayoutState {

	public AllianceJoinWar(WarManager context, PrepareLayoutData data) {
		super(context, data);
	}

	@Override
	protected void setupArmies() {
		super.setupArmies();
		// The layout data passed in must be an AlliLayoutData; the cast fails otherwise.
		AlliLayoutData allyLayoutData = (AlliLayoutData) layoutData;

		// The own side's board, made as RemotePrepareState makes it: a fresh layout has placed no
		// warrior yet, so getArmy(true) gave none.
		WarriorHud infoPanel = warContext.createDefaultArmy(true);
		UserBoard infoBar = infoPanel.getInfoBar();
		if (allyLayoutData.isOpen) {
			infoBar.setTitle(UiUtils.getString2(R.string.champion_modify));
		} else {
			// When not open, the title is filled with the alliance rank as its count.
			infoBar.setTitle(UiUtils.formatResource(R.string.alli_war_join_count, String.valueOf(allyLayoutData.allianceRank)));
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();

		AlliLayoutData allyLayoutData = (AlliLayoutData) layoutData;
		// Player info is put on the layout before any of the three send routes reads it.
		layoutData.layout.setPlayerInfo(DataManager.instance.getPlayerInfo());
		if (allyLayoutData.isOpen) {
			AllianceBattleController.INSTANCE.getClient().sendLayout(allyLayoutData.layout, allyLayoutData.allianceId);
			GameManager.instance.onStart();
		} else {
			if (allyLayoutData.isLeader) {
				// The layout and alliance id are stored under fixed keys before the dialog is
				// posted, so they are in place when it opens.
				HandlerActivity.putValue("battleLay", allyLayoutData.layout);
				HandlerActivity.putValue("ind", Integer.valueOf(allyLayoutData.allianceId));
				HandlerActivity.postDialog(368);
				// The leader stays on this screen with confirm visible instead of returning to the
				// game start.
				fightScene.setConfirmVisible(true);
			} else {
				AllianceBattleController.INSTANCE.getClient().sendLayoutWithAutoFight(allyLayoutData.layout, allyLayoutData.allianceId, false);
				GameManager.instance.onStart();
			}
		}
	}
}
