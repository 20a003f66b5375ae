/*
 * Records a drop of count items of one GlobalType, plus a name, under EventType.DropItem; every
 * field is final and set once in the constructor, and the class has getters only.
 */
package com.brarotra.fantasyland.events;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public class DropItemEvent extends Event
{
	private final GlobalType	type;
	private final int			count;
	private final String name;

	public DropItemEvent(GlobalType type, int count, String name)
	{
		super(EventType.DropItem);
		this.type = type;
		this.count = count;
		this.name = name;
	}

	public GlobalType getGlobalType()
	{
		return type;
	}

	public int getCount()
	{
		return count;
	}
	
	public String getName(){
		return name;
	}
	
}
