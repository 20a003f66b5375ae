/*
 * Shows the outcome of a locally simulated battle. It builds a replay from the battle, the local
 * account's draft info and the first owner of the source layout. It then opens the fight-result
 * dialog with the win flag, the alive and enemy unit-type counts, the replay and a
 * BattleResultCancelTask as the cancel action.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.battle.armys.BattleResult;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.ui.UiUtils;

class BattleResultDialog implements Runnable
{
	final SimulatedBattlePrepare owner;
	private final BattleResult battleResult;
	
	BattleResultDialog(SimulatedBattlePrepare owner, BattleResult battleResult)
	{
		this.owner = owner;
		this.battleResult = battleResult;
	}
	
	@Override
	public void run()
	{
		WarReplayData playback = new WarReplayData(battleResult.getBattle(), DataManager.instance.getLocalAccount().getDraftInfo(), owner.layoutData.sourceLayout.getFirstOwner(), FightingInfoData$FightingType.ChampionTopPlayer);
		// Both the replay and the result dialog are typed ChampionTopPlayer, and 334 is passed as
		// the code argument.
		ErrorDialogs.showFightResultWithCode(FightingInfoData$FightingType.ChampionTopPlayer, battleResult.isWin(), UiUtils.countUnitTypes(battleResult.getAliveUnits()), UiUtils.countUnitTypes(battleResult.getEnemyUnits()), null, null, false, null, playback, new BattleResultCancelTask(this), 334);
	}
}
