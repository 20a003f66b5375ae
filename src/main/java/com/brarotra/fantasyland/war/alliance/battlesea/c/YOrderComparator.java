/*
 * Sorts spawns by ascending y; BattleMap uses it to order static objects.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.c;

import java.util.Comparator;

/**
 * Orders spawns by y.
 */
class YOrderComparator implements Comparator 
{
	public int compareByY(MapObjectSpawn a, MapObjectSpawn b)
	{
		// The float y values widen to double, and Double.compare gives a consistent order even for
		// NaN.
		return Double.compare(a.y, b.y);
	}

	@Override
	public int compare(Object a, Object b)
	{
		return compareByY((MapObjectSpawn)a, (MapObjectSpawn)b);
	}
}
