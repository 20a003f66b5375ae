/*
 * Prepare-battle scene used by ChampionPrepare; when the battle dialog is due, it sends the tech
 * bundle of the left army's first slot through TechBundles.sendTechs.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.dialog.tech.TechBundles;
import com.brarotra.fantasyland.ui.fightingscene.BattleArmyState;
import com.brarotra.fantasyland.ui.fightingscene.menu.PrepareBattleScene;

public class ChampionController extends PrepareBattleScene
{	
	final ChampionPrepare owner;
	public ChampionController(ChampionPrepare owner, BattleArmyState battle, BasePrepareWar parent)
    {
        super(battle, parent);
        this.owner = owner;
    }

    @Override
    protected void showBattleDialog()
    {
        TechBundles.sendTechs(warManager.getBattleManager().getLeftArmy().getSlot(0), null, true);
    }
}
