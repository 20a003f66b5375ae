/*
 * Carries a ship level and a ship count under EventType.RefreshShipInfo, both fixed in the
 * constructor; the constructor takes level first, then count.
 */
package com.brarotra.fantasyland.events;

import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public class RefreshShipInfoEvent extends Event
{
	private int shipLevel;
	private int shipCount;
	
	public RefreshShipInfoEvent(int level, int count)
	{
		super(EventType.RefreshShipInfo);
		this.shipLevel = level;
		this.shipCount = count;
	}

	public int getShipLevel()
	{
		return shipLevel;
	}

	public int getShipCount()
	{
		return shipCount;
	}
}
