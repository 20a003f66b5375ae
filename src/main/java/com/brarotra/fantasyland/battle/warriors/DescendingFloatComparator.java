/*
 * Orders Float values from largest to smallest.
 */
package com.brarotra.fantasyland.battle.warriors;

import java.util.Comparator;

class DescendingFloatComparator implements Comparator
{
	final AbilityWarrior owner;

	DescendingFloatComparator(AbilityWarrior warrior)
	{
		owner = warrior;
	}

	public int compareDescending(Float f1, Float f2)
	{
		// For example, compare(1.0, 2.0) gives 2.0 - 1.0 = 1, which is above 0, so it returns 1
		// and 2.0 sorts first; equal values return 0.
		final float compare = f2 - f1;
		return compare > 0 ? 1 : (compare < 0 ? -1 : 0);
	}

	@Override
	public int compare(Object o1, Object o2)
	{
		return compareDescending((Float) o1, (Float) o2);
	}
}
