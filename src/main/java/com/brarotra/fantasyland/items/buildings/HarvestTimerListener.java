/*
 * A counter that a mine building's timer drives through setCount, which reads the mine's elapsed
 * time rather than the count passed in. Past the maximum produce time it sets the mine to Harvest;
 * past the minimum it shows a help popup once, tracked by warned.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.events.SoundEffectEvent;
import com.brarotra.fantasyland.game.Counter;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;

class HarvestTimerListener implements Counter
{
	final MineBuilding owner;
	boolean warned;

	HarvestTimerListener(MineBuilding owner)
	{
		this.owner = owner;
		warned = false;
		
		// Limits are config minutes times 60, so a minProduceTime of 5 means more than 300
		// elapsed. This check at construction warns immediately and also plays the bubble sound,
		// which the later check does not.
		if (owner.buildingData.getElapsedTime() > GameConfig.minProduceTime * 60 && !warned)
		{
			owner.showHelpPopup();
			warned = true;
			
			EventManager.instance.enqueue(new SoundEffectEvent(R.raw.bubble));
		}
	}

	@Override
	public int getCount()
	{
		return 1;
	}

	@Override
	public void setCount(int count)
	{
		// Update timer.
		int elapsed = owner.buildingData.getElapsedTime();
		// Harvest is tested first, so once the maximum is reached the warning branch is skipped.
		// Status and notify then repeat on every call while elapsed stays past it.
		if (elapsed >= GameConfig.maxProduceTime * 60)
		{
			owner.buildingData.setStatus(BuildingItem$Status.Harvest);
			owner.notifyListener();
		}
		else if (elapsed > GameConfig.minProduceTime * 60 && !warned)
		{
			owner.showHelpPopup();
			warned = true;
		}		
	}
}
