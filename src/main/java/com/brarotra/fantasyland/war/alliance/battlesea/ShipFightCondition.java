/*
 * Progress for the fight button. isComplete is true only while the selected unit is attacking and
 * converts to a player unit. As a side effect it stores that unit as targetShip and swaps the icon
 * for player-owned units.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.ui.Progress;
import com.brarotra.fantasyland_cn.uc.R;

class ShipFightCondition implements Progress {
	final ShipActionPanel panel;
	
	ShipFightCondition(ShipActionPanel panel) {
		this.panel = panel;
    }

	@Override
    public boolean isComplete() {
		if (panel.selectedShip == null || !panel.selectedShip.isAttacking())
			return false;
		
		panel.targetShip = panel.selectedShip.asPlayerUnit();
		if (panel.targetShip == null)
			return false;
	    
		panel.fightButton.setImage(panel.selectedShip.isPlayerOwned() ? R.array.altas3_shipmove : R.array.altas3_fight, panel.fightButton.getHeight());
	    return true;
    }

	@Override
    public float getScale() {
	    return 1;
    }
}
