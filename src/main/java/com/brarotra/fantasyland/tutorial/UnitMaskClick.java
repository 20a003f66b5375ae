/*
 * Centres a tutorial mask on the confirm button of the current building placement. start schedules
 * a repeated check that waits until the game is in a BuildingPlacement state, the tutorial is
 * running, the camera is idle and the activity is current. It then copies the button's world
 * position into the mask, posts the base start to the activity handler and cancels the check. stop
 * stops the base step and cancels any pending check.
 */
package com.brarotra.fantasyland.tutorial;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.manipulation.gesture.BuildingPlacement;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland.tutorial.config.TutorialStage;
import com.brarotra.framework.gesture.InputComponent;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.framework.util.DelayedTask;

public class UnitMaskClick extends StepMaskClick {

	DelayedTask handler = new DelayedTask(HandlerActivity.getHandler());

	public UnitMaskClick(
			float delay,
			float radiusRatio, 
			float x, 
			float y, 
			float messageWidth,
			float messageHeight, 
			String message) {
		// The mask starts at 0, 0; start replaces it with the button's position before the base
		// start runs.
		super(0, 0, delay, radiusRatio, x, y, messageWidth, messageHeight, message);
	}
	 
	public static UnitMaskClick create(TutorialStage s) {
		return new UnitMaskClick(s.delay, s.size, s.messageX, s.messageY, s.messageWidth, s.messageHeight, s.text);
	}

	@Override
	public void start() {
		handler.schedule(new Runnable() {

			@Override
			public void run() {
				InputComponent state = GameManager.instance.getState();
				if (!(state instanceof BuildingPlacement) || !TutorialManager.instance.isRunning() || !CameraManipulation.camera.isIdle() || !GameManager.instance.isActivityCurrent())
					return;

				PulseButton b = ((BuildingPlacement) state).getConfirmButton();
				maskX = b.getWorldX();
				maskY = b.getWorldY();
				
				HandlerActivity.postTask(new Runnable() {

					@Override
					public void run() {
						UnitMaskClick.super.start();
					}
				});

				handler.cancel();
			}
		}, 500, 500);
	}

	@Override
	public void stop() {
		super.stop();
		handler.cancel();
	}
}
