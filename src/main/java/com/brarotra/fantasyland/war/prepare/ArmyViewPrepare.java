/*
 * Prepare-battle scene for the tianti setup. After each reset it adds an army-view button wired to
 * ArmyViewClickListener, unless the layout data has no layout. When the battle dialog is due, it
 * sends the tech bundle of the left army's first slot.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.data.battle.TiantiLayoutData;
import com.brarotra.fantasyland.dialog.tech.TechBundles;
import com.brarotra.fantasyland.ui.fightingscene.BattleArmyState;
import com.brarotra.fantasyland.ui.fightingscene.menu.PrepareBattleScene;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;

public class ArmyViewPrepare extends PrepareBattleScene
{
	final TiantiPrepareWar owner;
	
	public ArmyViewPrepare(TiantiPrepareWar owner, BattleArmyState battle, BasePrepareWar parent)
    {
        super(battle, parent);
        this.owner = owner;
    }
    
    private void updateArmyButton()
    {
        TiantiLayoutData data = (TiantiLayoutData)layoutData;
        // The cast expects TiantiLayoutData; a layout flagged hasNoLayout gets no button.
        if (data.hasNoLayout)
            return;
        
        // Placed at half the screen width and half the panel padding, sized at 0.65 of the
        // padding, then scaled to 0.8.
        createButton(WarManager.screenWidth * 0.5f, WarManager.panelPadding * 0.5f, WarManager.panelPadding * 0.65f, R.array.altas6_armyview, new ArmyViewClickListener(this, data)).setScale(0.8f);
    }

    @Override
    public void reset()
    {
        // Runs after super.reset so that the button is added to the freshly reset scene.
        super.reset();
        updateArmyButton();
    }

	@Override
	protected void showBattleDialog() 
	{
		TechBundles.sendTechs(warManager.getBattleManager().getLeftArmy().getSlot(0), null, true);
	}
}
