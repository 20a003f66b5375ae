/*
 * Runnable that asks the shared data manager to refresh its data for whichever activity is
 * currently active, passing null as the second argument.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;

class CageSaleRefreshTask implements Runnable {
	final ConquerBuilding owner;

	CageSaleRefreshTask(ConquerBuilding owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		DataManager.instance.refreshData(HandlerActivity.getActiveActivity(), null);
	}
}
