/*
 * Queued UI command that removes a building item's menu sprite when run, keeping a reference to
 * the listener that queued it.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.framework.events.UICommandEvent;

class BuildingEventTask extends UICommandEvent
{
	final AllianceEntryListener parent;
	private final BuildingItem item;

	BuildingEventTask(AllianceEntryListener parent, BuildingItem item)
	{
		this.parent = parent;
		this.item = item;
	}

	@Override
	public void run()
	{
		item.uiManager.removeItemSprite(item);
	}

}
