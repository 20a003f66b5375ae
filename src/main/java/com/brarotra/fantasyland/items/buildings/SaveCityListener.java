/*
 * A drag callback tied to an event building; any UI event it receives saves the current game data,
 * passing true as the save flag.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class SaveCityListener implements DragCallback
{
	final EventBuilding owner;

	SaveCityListener(EventBuilding owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onEvent(UiEvent uiEvent)
	{
		DataManager.instance.save(DataManager.instance.getGameData(), true);
	}
}
