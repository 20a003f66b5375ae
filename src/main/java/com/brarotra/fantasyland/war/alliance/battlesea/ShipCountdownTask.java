/*
 * Runnable that shows the count_down string as a toast each time it runs; it keeps the SeaBattle
 * it was given.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class ShipCountdownTask implements Runnable {
	final SeaBattle owner;
    
    ShipCountdownTask(SeaBattle owner) {
    	this.owner = owner;
    }

	@Override
    public void run() {
		UiUtils.showResourceToast(R.string.count_down, false);
    }
}
