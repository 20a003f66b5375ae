/*
 * Forwards every UI event it receives, whatever its kind, to the wrapped building, which then
 * sends a harvest request.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class BuildingClickListener implements DragCallback
{
	final BuildingItem item;

	BuildingClickListener(BuildingItem item)
	{
		this.item = item;
	}

	@Override
	public void onEvent(UiEvent event)
	{
		item.sendHarvest();
	}
}
