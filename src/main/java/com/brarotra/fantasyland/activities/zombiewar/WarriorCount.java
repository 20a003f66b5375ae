/*
 * Mutable pair of a warrior type and a count; each one is the data for one cell in the zombie-war
 * warrior grid.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import com.brarotra.fantasyland.items.GlobalType;

public class WarriorCount
{
    public GlobalType type;
	public int count;
	
	public WarriorCount(GlobalType type, int count)
    {
        this.type = type;
        this.count = count;
    }
}
