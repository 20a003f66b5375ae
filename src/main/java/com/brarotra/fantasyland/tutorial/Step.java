/*
 * Base for one tutorial step. It holds a message box rectangle and a list of messages, and it
 * creates its TutorialView overlay in start and drops it in stop. hide and show toggle that view
 * and call markPending or postIfPending on the step's timer. Subclasses supply touch handling and
 * set finished.
 */
package com.brarotra.fantasyland.tutorial;

import android.view.MotionEvent;
import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.DelayedTask;

public abstract class Step {

	public static enum Type {
		MaskClick,
		DragBuilding,
		Click,
		DragSoldier,
		DragSkill,
		FingerShow,
		FixedMaskClick,
		BarrackClick,
		LastStep
	}
	
	public static final float TEXT_SIZE = UiUtils.toPixels(18.0f);
	protected boolean finished;
	protected float duration;
	
	// message box
	protected float left;
	protected float top;
	protected float width;
	protected float height;
	
	private String[] messages;
	
	protected TutorialView tutorialView;
	
	private DelayedTask timer = new DelayedTask(HandlerActivity.getHandler());
	
	/**
	 * text may hold several messages separated by "##": "Tap##Build" gives two, and null gives
	 * none.
	 */
	public Step(float duration, float messageX, float messageY, float messageWidth, float messageHeight, String text)
	{
		this.duration = duration;
		this.left = messageX;
		this.top = messageY;
		this.width = messageWidth;
		this.height = messageHeight;
		
		if (text != null)
			messages = text.split("##");
		else
			messages = null;
	}
	
	public float getDuration() {
		return duration;
	}
	
	public String getMessage(int index) {
		// Indexes past the end give null, and so does any index when there is no text.
		return (messages != null && index < messages.length) ? messages[index] : null;
	}
	
	public void update(long time) {
	}

	public abstract boolean onTouch(MotionEvent event);

	public int getMessageCount() {
		return messages != null ? messages.length : 0;
	}
	
	public boolean isFinished() {
		return finished;
	}

	public void start() {
		tutorialView = new TutorialView(HandlerActivity.getActiveActivity());
		TutorialManager.instance.setHighlightView(tutorialView);
		
		timer.schedule(new StepDelayTask(this), 0, 100);
		
		// A step started while the manager is paused or waiting stays hidden until show is called.
		if (!TutorialManager.instance.isRunning())
			hide();
	}

	public void stop() {
		// hide runs before the view reference is dropped, because it does nothing once
		// tutorialView is null.
		hide();
		tutorialView = null;
		finished = true;
		
		timer.cancel();
	}

	public void hide() {
		if (tutorialView != null) {
			tutorialView.setVisibility(View.INVISIBLE);
			timer.markPending();
		}
	}

	public void show() {
		if (tutorialView != null) {
			tutorialView.setVisibility(View.VISIBLE);
			timer.postIfPending();
		}
	}

}
