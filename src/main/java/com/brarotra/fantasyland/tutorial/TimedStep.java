/*
 * A tutorial step that shows an arrow and a message, then advances the tutorial after a set number
 * of seconds without taking input. start adds the arrow view, sets up the message and schedules a
 * countdown; stop stops the base step and cancels the countdown.
 */
package com.brarotra.fantasyland.tutorial;

import android.view.MotionEvent;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.tutorial.config.TutorialStage;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.DelayedTask;

public class TimedStep extends Step {
	long remainingMillis;
	private float startX;
	private float startY;
	DelayedTask handler = new DelayedTask(HandlerActivity.getHandler());
	private ArrowView arrowView;

	public TimedStep(float start_x, float start_y, float delay, float posX, float posY, float messageWidth, float messageHeight, String textToAdd, int seconds) {
		super(delay, posX, posY, messageWidth, messageHeight, textToAdd);
		startX = start_x;
		startY = start_y;
		// Seconds become milliseconds here; each countdown tick subtracts 200.
		remainingMillis = seconds * 1000;
	}
	
	public static TimedStep create(TutorialStage s) {
		return new TimedStep(s.condition.hitX, s.condition.hitY, s.delay, s.messageX, s.messageY, s.messageWidth, s.messageHeight, s.text, s.duration);
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		return false;
	}

	@Override
	public void start() {
		super.start();
		arrowView = new ArrowView(tutorialView.getContext());
		// The last argument is true when startY is less than the inherited top.
		arrowView.setArrow(startX, startY, UiUtils.scaleHeight(0.07f), startY < top);
		tutorialView.addView(arrowView);
		tutorialView.setup(left, top, width, height, getMessage(0));

		handler.schedule(new Runnable() {
			@Override
			public void run() {
				if (TutorialManager.instance.isRunning()) {
					// Time counts down only while the tutorial runs. The step ends when the total
					// drops below zero, so 3 seconds advances on the sixteenth tick, when 3000 -
					// 16 * 200 = -200.
					remainingMillis -= 200;
					if (remainingMillis < 0 && handler != null) {
						TutorialManager.instance.nextStep();
						handler.cancel();
					}
				}
			}
		}, 0, 200);
	}

	@Override
	public void stop() {
		super.stop();
		handler.cancel();

	}
}
