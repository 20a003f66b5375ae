package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.ui.Progress;

/**
 * Progress that keeps the check button permanently enabled at full scale.
 */
class ShipPanelAlwaysShown implements Progress {
	final ShipActionPanel panel;
	
	ShipPanelAlwaysShown(ShipActionPanel panel) {
		this.panel = panel;
    }

	@Override
    public boolean isComplete() {
	    return true;
    }

	@Override
    public float getScale() {
	    return 1;
    }
}
