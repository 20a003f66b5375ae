package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.events.UICommandEvent;

/**
 * Shows the placement panel, if there is one, and adds it to the screen once the camera has
 * started to focus.
 */
class ShowPlacementPanelTask extends UICommandEvent
{
	final CityScreen owner;
	ShowPlacementPanelTask(CityScreen cityScreen) { owner = cityScreen; }

	@Override
	public void run()
	{
		if (owner.placementPanel != null)
		{
			owner.placementPanel.show();
			owner.addChild(owner.placementPanel);
		}
	}
}
