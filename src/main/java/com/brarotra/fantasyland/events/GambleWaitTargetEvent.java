/*
 * Carries one integer target under EventType.GambleWaitTarget; it is set in the constructor and
 * read back through getTarget.
 */
package com.brarotra.fantasyland.events;

import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public class GambleWaitTargetEvent extends Event
{
	private int target;

	public GambleWaitTargetEvent(int target)
	{
		super(EventType.GambleWaitTarget);
		this.target = target;
	}

	public int getTarget()
	{
		return target;
	}
}
