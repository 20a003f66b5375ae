/*
 * Wraps the BuildingItem being dragged under EventType.DragItem; the event holds the same
 * reference, so receivers see any later changes to that item.
 */
package com.brarotra.fantasyland.events;

import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public class DragItemEvent extends Event
{
	private BuildingItem building;

	public DragItemEvent(BuildingItem building)
	{
		super(EventType.DragItem);
		this.building = building;
	}
	
	public BuildingItem getBuilding()
	{
		return building;
	}
}
