/*
 * Runnable that asks the dialog's building to collect, passing true to tryCollect.
 */
package com.brarotra.fantasyland.items.buildings;

class BuildingRefreshTask implements Runnable
{
	final ShowConfirmDialog host;

	BuildingRefreshTask(ShowConfirmDialog host)
	{
		this.host = host;
	}


	@Override
	public void run()
	{
		host.building.tryCollect(true);
	}
}
