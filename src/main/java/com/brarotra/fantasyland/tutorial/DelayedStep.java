/*
 * A tutorial step that shows its message and then advances the tutorial by itself instead of
 * waiting for input. start runs the base start and then schedules a task that calls nextStep
 * whenever the tutorial is running; stop stops the base step and cancels that task.
 */
package com.brarotra.fantasyland.tutorial;

import android.view.MotionEvent;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.tutorial.config.TutorialStage;
import com.brarotra.framework.util.DelayedTask;

public class DelayedStep extends Step {
	private DelayedTask handler = new DelayedTask(HandlerActivity.getHandler());

	public DelayedStep(float condition_x, float condition_y, float delay, float size, float messageX, float messageY, float messageWidth, float messageHeight, String text) {
		super(delay, messageX, messageY, messageWidth, messageHeight, text);
	}

	public static DelayedStep create(TutorialStage s) {
		return new DelayedStep(s.condition.hitX, s.condition.hitY, s.delay, s.size, s.messageX, s.messageY, s.messageWidth, s.messageHeight, s.text);
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		// Returning false lets every touch pass through, so this step never advances from input.
		return false;
	}

	@Override
	public void start() {
		super.start();

		handler.schedule(new Runnable() {

			@Override
			public void run() {
				if (TutorialManager.instance.isRunning()) {
					TutorialManager.instance.nextStep();
				}
			}
		}, 0, 1000);
	}

	@Override
	public void stop() {
		super.stop();
		handler.cancel();
	}
}
