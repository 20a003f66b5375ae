package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.armys.Army2;
import com.brarotra.fantasyland.battle.armys.BattleResult;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.war.WarManager;

/**
 * Runs the player's layout against the source army locally, without the server.
 */
public class SimulatedBattlePrepare extends PrepareLayoutState
{

	public SimulatedBattlePrepare(WarManager warManager, PrepareLayoutData layoutData)
	{
		super(warManager, layoutData);
	}

	@Override
	protected void setupArmies()
	{
		super.setupArmies();
		// The own side's army, as RemotePrepareState makes it: onFinish reads its hp.
		warContext.createDefaultArmy(true);
		showSideTitle();
	}

	@Override
	public void onFinish()
	{
		applyLayout();
		
		BattleLayout myLayout = new BattleLayout();
		myLayout.setSegments(warSetup.getNonEmptyLayouts());
		// The wall's hp comes from the own side's army (the first warrior sprite), not from warSetup.
		myLayout.setHp(warManager.getFirstWarriorSprite().resetAnimation());
		Army2 enemyArmy = layoutData.sourceLayout.toArmy();
		// Enemy units are reset so a repeated simulation starts from full strength.
		enemyArmy.resetUnits();
		
		BattleResult result = WarManager.createBattleManager().runBattle(myLayout.toArmy(), enemyArmy);
		// The result dialog is posted as a task instead of being shown directly.
		HandlerActivity.postTask(new BattleResultDialog(this, result));
	}
}
