/*
 * Names an item to show under EventType.ShowItem, either by integer id or by GlobalType with an
 * optional IntRect; the constructor used decides which fields are filled.
 */
package com.brarotra.fantasyland.events;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.math.IntRect;

public class ShowItemEvent extends Event
{
    private int itemId;
	private GlobalType type;
	private IntRect extra;
	
	/**
	 * Leaves type and extra null.
	 */
	public ShowItemEvent(int id)
	{
		super(EventType.ShowItem);
		this.itemId = id;
	}

	/**
	 * Delegates with a null extra rectangle; itemId stays 0 on this path.
	 */
	public ShowItemEvent(GlobalType type)
	{
		this(type, null);
	}

	public ShowItemEvent(GlobalType type, IntRect extra)
	{
		super(EventType.ShowItem);
		this.type = type;
		this.extra = extra;
	}

	public GlobalType getGlobalType()
	{
		return type;
	}
	
	public IntRect getExtra()
	{
		return extra;
	}
	
	public int getItemId(){
		return itemId;
	}
}
