/*
 * Drag callback that forwards any UI event to the captured building's upgrade-tap handler, without
 * reading the event.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class BuildingUpgradeListener implements DragCallback {
	final BuildingItem building;

	BuildingUpgradeListener(BuildingItem building) {
		this.building = building;
	}

	@Override
	public void onEvent(UiEvent e)
	{
		this.building.onUpgradeTap();
	}
}
