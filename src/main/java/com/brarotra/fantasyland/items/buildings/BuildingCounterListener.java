/*
 * Adapts a building to the Counter interface by reporting the remaining time from its building
 * data as the count.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.game.Counter;

class BuildingCounterListener implements Counter
{
	final BuildingItem item;

	BuildingCounterListener(BuildingItem item)
	{
		this.item = item;
	}

	@Override
	public int getCount()
	{
		return item.buildingData.getTimeLeft();
	}

	/**
	 * Writes are ignored, so the count changes only as the building data's remaining time does.
	 */
	@Override
	public void setCount(int count)
	{
	}
}
