/*
 * Handles touches in collapse editing: a tap on a building collapses it through the manipulator, a
 * tap on a drop item recollects it, and a drag past the tap slop pans the camera. Its drag flag
 * and hold point are its own, while the previous touch and screen offset come from the shared
 * manipulator.
 */
package com.brarotra.fantasyland.manipulation.gesture;

import com.brarotra.fantasyland.items.DropItem;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.framework.gesture.TimedUpdate;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector2;

public class BuildingTouchHandler extends TimedUpdate {
	final CollapseManipulator manipulator;

	private boolean dragging;

	private float lastX;
	private float lastY;

	protected BuildingTouchHandler(CollapseManipulator manipulator) {
		this.manipulator = manipulator;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onTouchDown(float x, float y) {
		// Buildings take priority: a drop item is only looked up when no building is under the
		// touch.
		BuildingItem hit = manipulator.city.getBuildingAt(x, y);
		if (hit != null)
			manipulator.addCollapsedBuilding(hit);
		else {
			DropItem drop = manipulator.city.getDropItemAt(x, y);
			if (drop != null)
				manipulator.city.recollectDrop(drop);
		}
	}

	@Override
	public void onTouchUp(float x, float y, long pressDuration) {
		dragging = false;
	}

	@Override
	public void onTouchHold(float x, float y, long holdDuration) {
		lastX = x;
		lastY = y;
	}

	@Override
	public void onTouchMove(float x, float y, long dragDuration) {
		if (x == manipulator.lastX && y == manipulator.lastY)
			return;

		// Squared distance from the hold point is compared with tapSlop; once set, dragging stays
		// true until touch up.
		if (MathUtils.lengthSquared(x - lastX, y - lastY) > manipulator.tapSlop)
			dragging = true;

		// Move the camera when dragging
		if (dragging && !TutorialManager.instance.isRunning()) {
			// The target is offsetX shifted by the finger's movement since the previous event:
			// previous x 100 and current x 90 put it 10 pixels right.
			Vector2 worldSpot = CollapseManipulator.camera.screenToWorld(manipulator.lastX + manipulator.offsetX - x, manipulator.lastY + manipulator.offsetY - y);
			CollapseManipulator.camera.moveTo(worldSpot.x, worldSpot.y);
		}
	}

	@Override
	public void update() {
		manipulator.releasePendingBuilding();
	}
}
