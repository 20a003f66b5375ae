/*
 * Carries a GlobalType with a row, a column and a length under EventType.UncollapseItem; all four
 * are stored unchecked, so negative or out-of-range values pass straight through to the receiver.
 */
package com.brarotra.fantasyland.events;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public class UncollapseItemEvent extends Event
{
	private GlobalType type;
	private int row;
	private int column;
	private int length;

	public UncollapseItemEvent(GlobalType type, int row, int column, int length)
	{
		super(EventType.UncollapseItem);
		this.type = type;
		this.row = row;
		this.column = column;
		this.length = length;
	}

	public GlobalType getGlobalType()
	{
		return type;
	}

	public int getRow()
	{
		return row;
	}

	public int getColumn()
	{
		return column;
	}

	public int getLength()
	{
		return length;
	}

}
