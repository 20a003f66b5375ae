/*
 * Orders warriors by ascending id: the result is negative when w1 has the lower id, which puts w1
 * first.
 */
package com.brarotra.fantasyland.battle.warriors;

import java.util.Comparator;

class WarriorPriorityComparator implements Comparator
{
	public int compareByPriority(Warrior w1, Warrior w2)
	{
		return w1.getId() - w2.getId();
	}

	@Override
	public int compare(Object o1, Object o2)
	{
		return compareByPriority((Warrior) o1, (Warrior) o2);
	}
}
