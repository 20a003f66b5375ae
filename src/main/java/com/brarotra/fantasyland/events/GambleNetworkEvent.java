/*
 * Pairs a success flag with an integer value under EventType.GambleNetwork; both are set once in
 * the constructor and are only read afterwards.
 */
package com.brarotra.fantasyland.events;

import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public class GambleNetworkEvent extends Event
{
	private boolean success;
	private int value;

	public GambleNetworkEvent(boolean success, int value)
	{
		super(EventType.GambleNetwork);
		this.success = success;
		this.value = value;
	}

	public boolean isSuccess()
	{
		return success;
	}

	public int getValue()
	{
		return value;
	}
	
}
