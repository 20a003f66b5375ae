/*
 * Reports a RenderableWarrior with an alive flag under EventType.WarriorDeadAlive.
 */
package com.brarotra.fantasyland.events;

import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public class WarriorDeadAliveEvent extends Event
{
	private RenderableWarrior warrior;
	private boolean alive;

	public WarriorDeadAliveEvent(RenderableWarrior warrior, boolean alive)
	{
		super(EventType.WarriorDeadAlive);
		this.warrior = warrior;
		this.alive = alive;
	}

	/**
	 * Calls the warrior's isFlying at call time instead of reading the alive field, so its result
	 * can change after the event is built and need not equal !isAlive().
	 */
	public boolean isDead()
	{
		return warrior.isFlying();
	}

	public RenderableWarrior getWarrior()
	{
		return warrior;
	}
	
	public boolean isAlive()
	{
		return alive;
	}
}
