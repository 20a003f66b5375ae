/*
 * Carries one integer speed under EventType.SpeedUp, set once in the constructor.
 */
package com.brarotra.fantasyland.events;

import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public class SpeedUpEvent extends Event
{
	private int speed;

	public SpeedUpEvent(int speed)
	{
		super(EventType.SpeedUp);
		this.speed = speed;
	}

	public int getSpeed() {
		return speed;
	}
	
}
