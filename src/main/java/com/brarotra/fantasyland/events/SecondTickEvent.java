/*
 * Tagged EventType.SecondTick; elapsed is its only state, starts at 0 and changes only through
 * setElapsed, so senders must set it after construction.
 */
package com.brarotra.fantasyland.events;

import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public class SecondTickEvent extends Event
{
    private int elapsed;
	
	public SecondTickEvent()
	{
		super(EventType.SecondTick);
	}
	
	public int getElapsed()
	{
		return elapsed;
	}
	
	public void setElapsed(int elapsed)
	{
		this.elapsed = elapsed;
	}
	
}
