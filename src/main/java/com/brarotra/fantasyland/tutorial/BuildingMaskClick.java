/*
 * Places a circular tutorial mask over the first building of a given type, not at a fixed point.
 * start resets the camera and schedules a repeated check on the activity handler. The check waits
 * until the tutorial is running, the camera is idle, the activity is current and such a building
 * exists. It then enqueues a UI command that converts the building's world position to screen
 * coordinates, stores them as the mask centre and posts the base start to the handler. stop stops
 * the base step and cancels any pending check.
 */
package com.brarotra.fantasyland.tutorial;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland.tutorial.config.TutorialStage;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.framework.math.Vector3;
import com.brarotra.framework.util.DelayedTask;

import java.util.List;

public class BuildingMaskClick extends StepMaskClick {

	DelayedTask handler = new DelayedTask(HandlerActivity.getHandler());
	GlobalType gameType;

	public BuildingMaskClick(GlobalType type, float delay, float radiusRatio, float x, float y, float messageWidth, float messageHeight, String message) {
		// The mask centre is passed as 0, 0 because start overwrites maskX and maskY with the
		// building's screen position before the base start runs.
		super(0, 0, delay, radiusRatio, x, y, messageWidth, messageHeight, message);
		gameType = type;
	}
	
	public static BuildingMaskClick create(GlobalType type, TutorialStage s) {
		return new BuildingMaskClick(type, s.delay, s.size, s.messageX, s.messageY, s.messageWidth, s.messageHeight, s.text);
	}

	@Override
	public void start() {
		CameraManipulation.camera.reset();
		handler.schedule(new Runnable() {

			@Override
			public void run() {
				CityScene cityScene = GameManager.instance.getItemManager();
				if (cityScene == null)
					return;

				final List<BuildingItem> buildings = cityScene.getBuildingsOfType(gameType);

				if (TutorialManager.instance.isRunning() && CameraManipulation.camera.isIdle() && GameManager.instance.isActivityCurrent() && !buildings.isEmpty()) {
					EventManager.instance.enqueue(new UICommandEvent() {
						@Override
						public void run() {
							// Only the first building in the list is highlighted; the isEmpty test
							// before enqueuing makes get(0) safe to reach.
							BuildingItem building = buildings.get(0);
							Vector3 pos = CameraManipulation.camera.worldToScreen(building.getPosition());
							maskX = pos.x;
							maskY = pos.y;
							HandlerActivity.postTask(new Runnable() {

								@Override
								public void run() {
									BuildingMaskClick.super.start();
								}
							});

						}
					});

					// Cancelling right after enqueuing stops further checks, so the command and
					// the base start are issued once even though the command runs later.
					handler.cancel();

				}
			}
		}, 500, 500);
	}

	@Override
	public void stop() {
		super.stop();
		handler.cancel();
	}
}
