/*
 * Deployment scene over the battle army state that stops formations being saved or loaded while
 * auto battle is set.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.ui.fightingscene.BattleArmyState;
import com.brarotra.fantasyland.ui.fightingscene.WarFightingScene;

public class ArmyDeployment extends WarFightingScene
{
	/**
	 * Defaults to false, so saving and loading are allowed until setAutoBattle(true) is called.
	 */
	private boolean autoBattle;

	public ArmyDeployment(BattleArmyState armyManager)
	{
		super(armyManager);
	}

	public void setAutoBattle(boolean autoBattle)
	{
		this.autoBattle = autoBattle;
	}

	@Override
	public boolean canSaveFormation()
	{
		return !autoBattle;
	}

	@Override
	public boolean canLoadFormation()
	{
		return !autoBattle;
	}
}
