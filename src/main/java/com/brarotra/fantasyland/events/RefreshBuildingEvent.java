/*
 * Carries an optional building id under EventType.RefreshBuilding.
 */
package com.brarotra.fantasyland.events;

import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;

public class RefreshBuildingEvent extends Event
{
	private String buildingId;

	/**
	 * Leaves buildingId null, so getBuildingId returns null for events built this way.
	 */
	public RefreshBuildingEvent()
	{
		super(EventType.RefreshBuilding);
	}

	public RefreshBuildingEvent(String buildingId)
	{
		super(EventType.RefreshBuilding);
		this.buildingId = buildingId;
	}
	
	public String getBuildingId()
	{
		return buildingId;
	}
}
