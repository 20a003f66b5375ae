package com.brarotra.fantasyland.items.buildings;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

/**
 * Drag callback of the product popup shown by showHelpPopup: a tap on it is a click on the
 * building, which harvests while the popup keeps the building busy.
 */
class HelpPopupClickListener implements DragCallback
{
	final BuildingItem building;

	HelpPopupClickListener(BuildingItem building)
	{
		this.building = building;
	}

	@Override
	public void onEvent(UiEvent event)
	{
		building.onClick();
	}
}
