/*
 * Moves an existing building by dragging. update detaches the building from the city as the
 * scene's pending building, and a touch move past the tap slop starts a drag that keeps the grab
 * offset. While dragging near a screen edge, onUpdate scrolls the camera and carries the building
 * with it. A pulsing warning icon sits above the building whenever it is not highlighted, and
 * touch-up saves the pending position.
 */
package com.brarotra.fantasyland.manipulation.gesture;

import com.brarotra.fantasyland.events.SoundEffectEvent;
import com.brarotra.fantasyland.items.DropItem;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.fantasyland.ui.building.CityPanel;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.math.Vector3;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.ui.actions.RepeatAction;
import com.brarotra.framework.ui.actions.Vector4FramesAction;

public class DragScroll extends BuildingManipulation
{
	/**
	 * Owning manipulator, which shares pendingBuilding, lastX, lastY, offsetX, offsetY and tapSlop
	 * with this gesture.
	 */
	final CollapseManipulator scene;
	
	// offset between the grabbed point and the building, in world coordinates
	private float grabOffsetX;
	private float grabOffsetY;
	
	// edge margins for drag-to-scroll
	private final float margin = GraphicsContext.scaleHeight(0.2f);
	/**
	 * Far edges of the scroll band. With a margin of 100 px on an 800 px wide viewport, maxX is
	 * 700.
	 */
	private final float maxX = GraphicsContext.getViewportWidth() - margin;
	private final float maxY = GraphicsContext.getViewportHeight() - margin;
	
	// flag indicating that the building is being dragged
	private boolean dragging;
	
	// warning
	private UIImage warning = new UIImage();
	/**
	 * Negative screen-y offset of 60 converted to pixels, placing the warning relative to the
	 * building's projected position.
	 */
	private float warningOffsetY;
	
	public DragScroll(CollapseManipulator scene)
	{
		super(scene);
		this.scene = scene;
		float warningSize = UiUtils.scaleHeight(0.1f);
		warningOffsetY = - UiUtils.toPixels(60f);
		warning.setImage(R.array.altas1_warnig, warningSize);
		
		// Frame values 1, 0.5, 1 with two 0.5 steps, wrapped in a RepeatAction given a count of
		// -1.
		Vector4FramesAction frames = new Vector4FramesAction();
		frames.setup(new float[] { 1, 0.5f, 1 }, new float[] { 0.5f, 0.5f });
		RepeatAction repeat = new RepeatAction();
		repeat.init(frames, -1);
		warning.runAction(repeat);
	}
	
	/**
	 * Converts the screen point to ground coordinates, where world y maps to the building's z, and
	 * adds the grab offset so the grabbed spot stays under the finger. For example, with the
	 * building at x 10 and a grab at 8, the offset is 2; a finger at 12 puts the building at 14.
	 * The building's height is kept.
	 */
	private void moveBuildingTo(float x, float y)
	{
		Vector2 world = CollapseManipulator.camera.screenToWorld(x, y);
		// move to adjusted position
		building.setPosition(world.x + grabOffsetX, building.getY(), world.y + grabOffsetY);
		scene.setActionsEnabled(true);
		
		if (!building.isHighlighted())
		{
			Vector3 worldPos = building.getPosition();
			Vector3 screenPos = CollapseManipulator.camera.worldToScreen(worldPos);
			warning.setPosition(screenPos.x, screenPos.y + warningOffsetY);
			warning.setVisible(true);
		}
		else
			warning.setVisible(false);
	}
	
	@Override
	public void update()
	{
		// Runs only when a different building becomes the gesture's target. The old pending
		// building is released first, then the new one is taken out of the city and starts
		// placing. dragging is reset, so a fresh drag must pass the tap slop again.
		if (scene.pendingBuilding != building)
		{
			// finish previous pending buildings
			scene.releasePendingBuilding();			
			scene.pendingBuilding = building;
			scene.city.removeBuilding(building);
			building.setVisible(true);
			building.beginPlacing();
			dragging = false;
			
			((CityPanel) scene.view).setMoveMode(true);	
			
			EventManager manager = EventManager.instance;
			manager.enqueue(new SoundEffectEvent(R.raw.capture));
		}
		
		warning.refresh();
	}
	
	@Override
	public void onUpdate(float delta)
	{
		// Edge scrolling happens only during a drag and never while a tutorial runs.
		if (dragging && !TutorialManager.instance.isRunning())
		{
			float targetVX = 0;
			float targetVY = 0;
			
			// Speed is the distance past the margin: negative at the left or top, positive at the
			// right or bottom. With margin 100 and lastX 40, targetVX is -60; at delta 0.016 and
			// scale 5, the offset shifts by -4.8.
			if (scene.lastX < margin)
				targetVX = scene.lastX - margin;
			else if (scene.lastX > maxX)
				targetVX = scene.lastX - maxX;
			if (scene.lastY < margin)
				targetVY = scene.lastY - margin;
			else if (scene.lastY > maxY)
				targetVY = scene.lastY - maxY;
			
			if (targetVX != 0 || targetVY != 0)
			{
				// scroll
				final float scale = 5;
				Vector2 world = CollapseManipulator.camera.screenToWorld(scene.offsetX + targetVX * delta * scale, scene.offsetY + targetVY * delta * scale);
				CollapseManipulator.camera.moveTo(world.x, world.y);
				
				// also move building
				moveBuildingTo(scene.lastX, scene.lastY);
			}			
		}
	}
	
	@Override
	public void onTouchDown(float x, float y)
	{
		// A touch-down only collects a drop under the finger; dragging begins in onTouchMove.
		DropItem drop = scene.city.getDropItemAt(x, y);
		if (drop != null)
			scene.city.recollectDrop(drop);
	}
	
	@Override
	public void onTouchMove(float x, float y, long millis)
	{
		// Moves that match the scene's last recorded point are ignored.
		if (x == scene.lastX && y == scene.lastY)
			return;
		
		if (dragging)
			moveBuildingTo(x, y);
		else
		{
			// Squared distance is compared with tapSlop. A move of 3 and 4 gives 25, which starts
			// a drag only if tapSlop is below 25.
			float dis = MathUtils.lengthSquared(x - startX, y - startY);
			if (dis > scene.tapSlop)
			{
				dragging = true;
				// compute the offset in world coordinates
				Vector2 worldPos = CollapseManipulator.camera.screenToWorld(x, y);
				grabOffsetX = building.getX() - worldPos.x;
				grabOffsetY = building.getZ() - worldPos.y;
			}
		}
	}
	
	@Override
	public void onStart()
	{
		warning.hide();
	}
	
	@Override
	public void onTouchUp(float x, float y, long millis)
	{
		// Ending the touch stops edge scrolling, saves the pending position and hides the warning.
		dragging = false;
		building.savePending();
		warning.setVisible(false);
	}
	
	@Override
	public void onTouchHold(float x, float y, long millis)
	{
		// the building can't move to the held cell
		if (!building.containsPoint(CollapseManipulator.camera.screenToWorld(x, y)))
			scene.setListener(scene.tapListener);
	}
}
