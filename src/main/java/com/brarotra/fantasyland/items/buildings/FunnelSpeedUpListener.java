package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

/**
 * Drag callback of the time-funnel action sprite: posts the funnel speed-up confirmation for the
 * building.
 */
class FunnelSpeedUpListener implements DragCallback
{
	final BuildingItem building;

	FunnelSpeedUpListener(BuildingItem building)
	{
		this.building = building;
	}

	@Override
	public void onEvent(UiEvent event)
	{
		HandlerActivity.postTask(new ShowConfirmDialog(building));
	}
}
