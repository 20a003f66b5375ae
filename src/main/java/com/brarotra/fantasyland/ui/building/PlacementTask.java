/*
 * UI command that ends the display's press and shows a gain at the point captured at construction.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.events.UICommandEvent;

class PlacementTask extends UICommandEvent
{
	final ResourceDisplay owner;
	PlacementTask(ResourceDisplay baseScene, float x, float y) {
		owner = baseScene;

		this.x = x;
		this.y = y;
	}

	@Override
	public void run()
	{
		owner.endPress();
		// Type and amount are read from the display when the task runs, not when it was made; only
		// x and y are fixed at construction.
		owner.showGain(GlobalType.fromId(owner.typeId), x, y, owner.amount);
	}

	private final float x;
	private final float y;
}
