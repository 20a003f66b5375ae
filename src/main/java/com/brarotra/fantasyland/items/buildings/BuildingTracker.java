/*
 * Exposes a building's remaining time as a Counter and, for seven listed building types, records
 * its level at creation so each later setCount call fires the building's listener while that level
 * differs.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.game.Counter;

class BuildingTracker implements Counter
{
	final BuildingItem building;
	
	/**
	 * True only for the seven types in the constructor switch; level is set only then.
	 */
	boolean active;
	int level; 
	
	BuildingTracker(BuildingItem building)
	{
		this.building = building;
		
		active = false;
		switch (building.getType()) 
		{
			case barrack:
			case range:
			case library:
			case stable:
			case magic_temple:
			case mech_lab:
			case magic_forest:
				active = true;
				level = building.buildingData.getLevel();
				// Level above zero shows the help popup; zero or below takes the funnel speed-up.
				if (level > 0) 
				{
					building.showHelpPopup();
				}
				else 
				{
					building.speedUpWithFunnel();
				}
				break;
			default:
				if (building.isMovable()) 
				{
					building.playDefaultAction();
				}
				break;
		}
	}

	@Override
	public int getCount() 
	{
		return building.buildingData.getTimeLeft();
	}

	@Override
	public void setCount(int count) 
	{
		// Notify only when the tracked building's level changed since construction
		if (active)
		{
			if (building.buildingData.getLevel() != level)
			{
				building.notifyListener();
			}
		}
	}
	
}
