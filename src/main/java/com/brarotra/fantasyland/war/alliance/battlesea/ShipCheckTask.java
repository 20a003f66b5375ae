/*
 * Button action that runs the selected unit's spy action when a unit is selected, then hides the
 * panel.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.framework.events.UICommandEvent;

class ShipCheckTask extends UICommandEvent {
	final ShipActionPanel panel;
		
	ShipCheckTask(ShipActionPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
    	if (panel.selectedShip != null)
    		panel.selectedShip.onClickSpy();
    	
    	panel.onHide();
	}
}
