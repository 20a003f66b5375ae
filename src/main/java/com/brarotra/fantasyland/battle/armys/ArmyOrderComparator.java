/*
 * Orders army units by x for sorting. When the owning army defends, each unit is keyed by x minus
 * its width instead; compareUnits takes typed units directly.
 */
package com.brarotra.fantasyland.battle.armys;

import java.util.Comparator;

class ArmyOrderComparator implements Comparator
{
	final Army army;
	
	ArmyOrderComparator(Army army)
	{
		this.army = army;
	}
	
	@Override
	public int compare(Object o1, Object o2)
	{
		return compareUnits((ArmyUnit)o1, (ArmyUnit)o2);
	}

	public int compareUnits(ArmyUnit b1, ArmyUnit b2)
	{
		if (army.isDefender)
		{
			return b1.getX() - b1.getWidth() - (b2.getX() - b2.getWidth());
		}
		else
		{
			return b1.getX() - b2.getX();
		}
	}
}
