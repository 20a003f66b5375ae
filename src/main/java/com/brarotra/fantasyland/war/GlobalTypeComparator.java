/*
 * Orders GlobalType values by the level stored for each in the owner's typeLevels map, lowest
 * first. Both types need an entry, because the values are unboxed and subtracted; for example,
 * levels 3 and 5 give -2.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.items.GlobalType;

import java.util.Comparator;

class GlobalTypeComparator implements Comparator
{
	final WarriorDescriptions owner;
	
	GlobalTypeComparator(WarriorDescriptions owner)
	{
		this.owner = owner;
	}
	
	public int compareByValue(GlobalType type1, GlobalType type2)
	{
		return (Integer) owner.typeLevels.get(type1) - (Integer) owner.typeLevels.get(type2);
	}

	@Override
	public int compare(Object obj1, Object obj2)
	{
		return compareByValue((GlobalType) obj1, (GlobalType) obj2);
	}
}
