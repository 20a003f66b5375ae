/*
 * Runnable that marks its building's data as Upgraded and then notifies the building's listeners.
 */
package com.brarotra.fantasyland.items.buildings;

class UpgradeCompleteTask implements Runnable
{
	final BuildingItem item;

	UpgradeCompleteTask(BuildingItem item)
	{
		this.item = item;
	}

	@Override
	public void run()
	{
		item.buildingData.setStatus(BuildingItem$Status.Upgraded);
		item.notifyListener();
	}
}
