/*
 * Drives building move mode: holding on a building anchors its world point so later moves drag it,
 * moves without a held building pan the camera, and a held building dragged near a screen edge
 * keeps scrolling the view. update creates the BuildingMover and switches the panel into move
 * mode; onStart, onTouchUp, onTouchHold and scrollTo use that mover, so update has to run before
 * them.
 */
package com.brarotra.fantasyland.manipulation.gesture;

import com.brarotra.fantasyland.items.BuildingMover;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.ui.building.CityPanel;
import com.brarotra.framework.gesture.TimedUpdate;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector2;

public class CameraPanHandler extends TimedUpdate {
	final CollapseManipulator manipulator;

	/**
	 * Width of the edge band that starts auto scroll; maxX and maxY are the inner limits, fixed
	 * from the viewport size when this handler is built.
	 */
	private final float margin = GraphicsContext.scaleHeight(0.2f);
	private final float maxX = GraphicsContext.getViewportWidth() - margin;
	private final float maxY = GraphicsContext.getViewportHeight() - margin;

	private boolean holding;
	private boolean moved;

	private Vector2 anchor = new Vector2();
	private BuildingMover movement;

	private float lastX;
	private float lastY;

	protected CameraPanHandler(CollapseManipulator manipulator) {
		this.manipulator = manipulator;
	}

	/**
	 * Drags by the world change since the anchor, then moves the anchor, so each call applies only
	 * the new delta: anchor (10, 5) and a new point (12, 5) drag by (2, 0).
	 */
	private void scrollTo(float x, float y) {
		Vector2 worldSpot = CollapseManipulator.camera.screenToWorld(x, y);
		movement.drag(worldSpot.x - anchor.x, worldSpot.y - anchor.y);

		anchor.set(worldSpot);
		manipulator.setActionsEnabled(true);
	}

	@Override
	public void onStart() {
		movement.endDrag();
	}

	@Override
	public void onTouchUp(float x, float y, long pressDuration) {
		// The mover is only refreshed if a building was actually held.
		if (holding)
			movement.refresh();
		holding = false;
		moved = false;
	}

	@Override
	public void onTouchHold(float x, float y, long holdDuration) {
		BuildingItem building = manipulator.city.getBuildingAt(x, y);
		if (building != null) {
			holding = true;
			moved = false;
			anchor.set(CollapseManipulator.camera.screenToWorld(x, y));
			movement.captureOffset();
		}
		lastX = x;
		lastY = y;
	}

	@Override
	public void onTouchMove(float x, float y, long dragDuration) {
		if (x == manipulator.lastX && y == manipulator.lastY)
			return;

		if (MathUtils.lengthSquared(x - lastX, y - lastY) > manipulator.tapSlop)
			moved = true;

		// Scroll city
		if (moved) {
			if (holding)
				scrollTo(x, y);
			else {
				Vector2 worldSpot = CollapseManipulator.camera.screenToWorld(manipulator.lastX + manipulator.offsetX - x, manipulator.lastY + manipulator.offsetY - y);
				CollapseManipulator.camera.moveTo(worldSpot.x, worldSpot.y);
			}
		}
	}

	@Override
	public void update() {
		manipulator.releasePendingBuilding();
		movement = new BuildingMover(manipulator.city);
		movement.beginDrag();
		((CityPanel) manipulator.view).setMoveMode(true);
	}

	@Override
	public void onUpdate(float deltaTime) {
		if (!moved || !holding)
			return;

		// Scroll the view while a held building is dragged near the screen edge
		float xSpeed = 0;
		// Speed is the distance into the edge band, negative on the left or top: 30 pixels inside
		// the left band over 0.016 seconds shifts the view by -30 × 0.016 × 5 = -2.4 pixels.
		if (manipulator.lastX < margin)
			xSpeed = manipulator.lastX - margin;
		else if (manipulator.lastX > maxX)
			xSpeed = manipulator.lastX - maxX;

		float ySpeed = 0;
		if (manipulator.lastY < margin)
			ySpeed = manipulator.lastY - margin;
		else if (manipulator.lastY > maxY)
			ySpeed = manipulator.lastY - maxY;

		if (xSpeed != 0 || ySpeed != 0) {
			Vector2 worldSpot = CollapseManipulator.camera.screenToWorld(manipulator.offsetX + xSpeed * deltaTime * 5, manipulator.offsetY + ySpeed * deltaTime * 5);
			CollapseManipulator.camera.moveTo(worldSpot.x, worldSpot.y);
			// Dragging again at the unchanged finger position keeps the held building under the
			// finger after the camera moved.
			scrollTo(manipulator.lastX, manipulator.lastY);
		}
	}
}
