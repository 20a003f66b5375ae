package com.brarotra.fantasyland.war.alliance.battlesea.c;

import java.util.Comparator;

/**
 * Orders spawns by y. Differences under 1 truncate to 0, so those spawns count as equal.
 */
class YOrderComparator implements Comparator 
{
	public int compareByY(MapObjectSpawn a, MapObjectSpawn b)
	{
		return (int)(a.y - b.y);
	}

	@Override
	public int compare(Object a, Object b)
	{
		return compareByY((MapObjectSpawn)a, (MapObjectSpawn)b);
	}
}
