/*
 * Orders warriors by ascending hp ratio, so a sort puts the lowest ratio first, and equal ratios
 * compare as 0. The raw compare casts both arguments to Warrior.
 */
package com.brarotra.fantasyland.battle.configs.spellConfig;

import com.brarotra.fantasyland.battle.warriors.Warrior;

import java.util.Comparator;

class WarriorComparator implements Comparator
{
	public int compareWarriors(Warrior warrior0, Warrior warrior1)
	{
		float h0 = warrior0.getHpRatio();
		float h1 = warrior1.getHpRatio();
		
		if (h0 > h1)
			return 1;
		else if (h0 < h1)
			return -1;
		
		return 0;
	}
	
	@Override
	public int compare(Object arg0, Object arg1)
	{
		return compareWarriors((Warrior)arg0, (Warrior)arg1);
	}
	
}
