package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.events.UICommandEvent;

/**
 * Closes and removes the placement panel if there is one.
 */
class RemoveFirstPanelTask extends UICommandEvent
{
	final CityScreen owner;
	RemoveFirstPanelTask(CityScreen cityScreen) { owner = cityScreen; }

	@Override
	public void run()
	{
		if (owner.placementPanel != null)
		{
			owner.placementPanel.close();
			owner.removeComponent(owner.placementPanel);
		}
	}
}
