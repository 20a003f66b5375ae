/*
 * Runnable that tells its building to send a cancel request.
 */
package com.brarotra.fantasyland.items.buildings;

class BuildingUpdateTask implements Runnable
{
	final BuildingItem item;

	BuildingUpdateTask(BuildingItem item)
	{
		this.item = item;
	}


	@Override
	public void run()
	{
		item.sendCancel();
	}
}
