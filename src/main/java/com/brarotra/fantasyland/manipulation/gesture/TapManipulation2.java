/*
 * Tap gesture for the collapse manipulator. A touch-down on the pending building or any other
 * building queues a DragItemEvent for it, and a touch-down on a drop collects it. A hold on the
 * pending building queues the drag event too.
 */
package com.brarotra.fantasyland.manipulation.gesture;

import com.brarotra.fantasyland.events.DragItemEvent;
import com.brarotra.fantasyland.items.DropItem;
import com.brarotra.fantasyland.items.GameItem;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.framework.events.EventManager;

public class TapManipulation2 extends TapGesture
{
	final CollapseManipulator scene;

	protected TapManipulation2(CollapseManipulator scene)
	{
		super(scene);
		this.scene = scene;
	}

	@Override
	public void onTouchDown(final float x, final float y)
	{
		// check pending building
		if (scene.pendingBuilding != null && scene.pendingBuilding.containsPoint(CollapseManipulator.camera.screenToWorld(x, y)))
		{
			EventManager.instance.enqueue(new DragItemEvent(scene.pendingBuilding));
			return;
		}
			
		// A point on empty ground yields null and the touch is ignored.
		GameItem item = scene.city.getObjectAt(x, y);
		if (item == null)
			return;
		
		if (item instanceof BuildingItem)
		{
			BuildingItem building = (BuildingItem) item;
			EventManager.instance.enqueue(new DragItemEvent(building));
		}
		else if (item instanceof DropItem)
			scene.city.recollectDrop((DropItem) item);
	}
	
	@Override
	public void onTouchHold(float x, float y, long millis)
	{
		// Base hold handling runs before the pending-building check.
		super.onTouchHold(x, y, millis);
		// check pending building
		if (scene.pendingBuilding != null && scene.pendingBuilding.containsPoint(CollapseManipulator.camera.screenToWorld(x, y)))
		{
			EventManager.instance.enqueue(new DragItemEvent(scene.pendingBuilding));
		}			
	}
}
