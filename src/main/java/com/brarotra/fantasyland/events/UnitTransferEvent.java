package com.brarotra.fantasyland.events;

import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

/**
 * Posted when a unit gains the Transfer buff; carries the unit's name and index, by which the
 * battle input finds the unit and starts the teleport.
 */
public class UnitTransferEvent extends Event
{
	private final String unitName;
	private final int index;

	public UnitTransferEvent(String unitName, int index)
	{
		super(EventType.Transfer);
		this.unitName = unitName;
		this.index = index;
	}

	public String getUnitName()
	{
		return unitName;
	}

	public int getIndex()
	{
		return index;
	}
}
