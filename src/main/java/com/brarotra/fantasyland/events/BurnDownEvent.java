/*
 * Carries a single name under EventType.BurnDown; the name is stored exactly as given, null
 * included.
 */
package com.brarotra.fantasyland.events;

import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public class BurnDownEvent extends Event
{
	private String name;

	public BurnDownEvent(String name)
	{
		super(EventType.BurnDown);
		this.name = name;
	}
	
	public String getName()
	{
		return name;
	}
}
