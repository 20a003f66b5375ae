/*
 * Orders the same way as ArmyOrderComparator, written out in compare: by x, or by x minus width
 * when the owning army is the defender.
 */
package com.brarotra.fantasyland.battle.armys;

import java.util.Comparator;

class ArmyRankComparator implements Comparator
{
	final Army army;

	ArmyRankComparator(Army army)
	{
		this.army = army;
	}

	@Override
	public int compare(Object arg0, Object arg1)
	{
		ArmyUnit u0 = (ArmyUnit)arg0;
		ArmyUnit u1 = (ArmyUnit)arg1;
		if (army.isDefender)
		{
			return u0.getX() - u0.getWidth() - (u1.getX() - u1.getWidth());
		}
		else
		{
			return u0.getX() - u1.getX();
		}
	}
}
