/*
 * Drag callback that demolishes the captured building on any UI event, without reading the event.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class BuildingDemolishListener implements DragCallback {
	final BuildingItem building;

	BuildingDemolishListener(BuildingItem building) {
		this.building = building;
	}

	@Override
	public void onEvent(UiEvent e)
	{
		this.building.demolish();
	}
}
