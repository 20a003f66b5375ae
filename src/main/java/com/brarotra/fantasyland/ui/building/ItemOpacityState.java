/*
 * Reports, through Progress, whether the host panel's building is complete and the opacity to draw
 * it at, reading host.building afresh on every call.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.ui.Progress;

class ItemOpacityState implements Progress
{
	final BuildingActionPanel host;
	ItemOpacityState(BuildingActionPanel host)
	{
		this.host = host;
	}

	@Override
	public boolean isComplete()
	{
		// With no building this returns false, yet getScale still gives full opacity.
		if (host.building != null)
		{
			switch(host.building.getType())
			{
				case altar:
				case cage:
					return host.building.canUpgrade();
				default:
					return host.building.hasUpgradeConfig();
			}
		}
		else
			return false;
	}

	// Disabled buildings are drawn at reduced opacity.
	@Override
	public float getScale()
	{
		return host.building == null || host.building.canUpgrade() ? 1f : 0.7f;
	}
}
