/*
 * Deferred action that places a bought building through the activity reached via its listener.
 */
package com.brarotra.fantasyland.activities.buildings;

import com.brarotra.fantasyland.items.GlobalType;

class PurchaseRunnable implements Runnable
{
	final BuildingPurchaseListener listener;
	private final GlobalType type;

	PurchaseRunnable(BuildingPurchaseListener listener, GlobalType type)
	{
		this.listener = listener;
		this.type = type;
	}

	@Override
	public void run()
	{
		listener.activity.placeBuilding(type);
	}
}
