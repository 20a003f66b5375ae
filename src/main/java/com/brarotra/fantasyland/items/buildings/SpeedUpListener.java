/*
 * Drag callback that sends a building help request on any UI event; the reply goes to a
 * SpeedUpResponseHandler that holds this listener.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class SpeedUpListener implements DragCallback {
	final BuildingItem building;

	SpeedUpListener(BuildingItem building) {
		this.building = building;
	}

	@Override
	public void onEvent(UiEvent e)
	{
		ServerRequest.buildingReqHelp(new SpeedUpResponseHandler(this)).start();
	}
}
