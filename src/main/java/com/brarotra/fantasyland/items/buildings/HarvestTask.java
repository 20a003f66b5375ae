/*
 * Runnable that acts only when the tutorial is stopped. A cage building sends the server a sync
 * request for its id. Any other building switches to Harvest status and notifies its listeners.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.tutorial.TutorialManager;

class HarvestTask implements Runnable
{
	final BuildingItem item;

	HarvestTask(BuildingItem item)
	{
		this.item = item;
	}

	@Override
	public void run()
	{
		if (TutorialManager.instance.isStopped())
		{
			if (GlobalType.cage.equals(item.getType()))
			{
				ServerRequest.syncRequest(HandlerActivity.getActiveActivity(), item.getBuildingId(), null).start();
			}
			else
			{
				item.buildingData.setStatus(BuildingItem$Status.Harvest);
				item.notifyListener();
			}
		}
	}
}
