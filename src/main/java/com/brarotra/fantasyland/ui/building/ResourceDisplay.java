/*
 * Shows the resource bar with one resource counter set to its value from before a given change.
 * setResource stores the type id and amount, then sets the matching counter to the total held by
 * DataManager minus that amount. runDelayed queues a PlacementTask for this panel.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.graphics.GraphicsContext;

public class ResourceDisplay extends ResourceBarPanel
{
	int typeId;
	int amount;

	public ResourceDisplay()
	{
		super();
		// Anchor the panel near the right edge of the viewport.
		setPosition(GraphicsContext.getViewportWidth() - getWidth() * 0.505f, getHeight() * 0.75f);
		beginPress();
		endPress();
	}

	public void setResource(int typeId, int amount)
	{
		this.typeId = typeId;
		this.amount = amount;
		// A zero amount still records typeId and amount but leaves every counter unchanged.
		if (this.amount != 0)
		{
			GlobalType type = GlobalType.fromId(this.typeId);
			// An id with no GlobalType exits here, after the fields have already been overwritten.
			if (type == null)
				return;

			// Shows the count as it was before the given amount was applied.
			switch (type)
			{
			case gold:
			{
				// For example, with 500 gold held and amount 120, the counter shows 380.
				setGoldCount(DataManager.instance.getGold() - this.amount);
				break;
			}
			case crystal:
			{
				setCrystalCount(DataManager.instance.getCrystal() - this.amount);
				break;
			}
			case mojo:
			{
				setMojoCount(DataManager.instance.getMojo() - this.amount);
				break;
			}
			case stone:
			{
				setStoneCount(DataManager.instance.getStone() - this.amount);
				break;
			}
			case coupon:
			{
				setCouponCount(DataManager.instance.getCoupon() - this.amount);
				break;
			}
			case bone:
			{
				setBoneCount(DataManager.instance.getBone() - this.amount);
				break;
			}
			// Types other than these six leave the counters unchanged.
			default:
				break;
			}
		}
	}
	
	public void runDelayed(float x, float y, float delayInSeconds)
	{
		// The task holds this panel and the given coordinates, and EventManager runs it once
		// delayInSeconds have passed.
		EventManager.instance.enqueueDelayed(new PlacementTask(this, x, y), delayInSeconds);
	}
	
}
