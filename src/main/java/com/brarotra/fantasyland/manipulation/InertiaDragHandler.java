/*
 * Drags the adventure map horizontally by each finger movement, then keeps it scrolling with a
 * decaying fling. onTouchMove scrolls the panel and builds a smoothed velocity. onUpdate decays
 * that velocity and scrolls only after onTouchUp clears touching. A Cancel event restarts the game
 * through GameManager.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.ui.adventure.AdventureMapPanel;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.UiUtils;

public class InertiaDragHandler extends CameraManipulation
{
	private float velocity;
	private boolean flinging;
	private boolean touching;
	/**
	 * Compared against the squared velocity, both to begin a fling and to end one.
	 */
	private final float threshold = UiUtils.scaleHeight(0.05f);
	private AdventureMapPanel panel;
	
	public InertiaDragHandler(AdventureMapPanel panel)
	{
		this.panel = panel;
		subscribe(EventType.Cancel);
	}
	
	@Override
	public void start()
	{
		super.start();
		panel.onManipulationStart();
	}
	
	@Override
	protected void onUpdate(float seconds)
	{
		super.onUpdate(seconds);
		if(flinging)
		{
			// decay the fling velocity until it drops below the threshold
			velocity = velocity * (1f - 4 * seconds);
			if(velocity * velocity < threshold)
				flinging = false;
			// While the finger is down the drag alone moves the map; the fling scrolls it once lifted.
			else if(!touching)
				panel.scrollBy(velocity * seconds);
		}
	}
	
	@Override
	protected void onTouchDown(float x, float y, long time)
	{
		// A new touch halts any fling in progress.
		velocity = 0;
		flinging = false;
		touching = true;

		super.onTouchDown(x, y, time);
	}

	@Override
	public void stop()
	{
		super.stop();
		panel.onManipulationStop();
	}
	
	@Override 
	protected void onTouchMove(float x, float y, long time)
	{
		final float dx = x - touchX;
		if(dx != 0)
			panel.scrollBy(dx);
		
		// Time is in milliseconds, so moves under 10 ms apart skip the velocity update. Example: a
		// move with dx=20 and dt=0.02 gives a sample of 1000, so a velocity of 0 becomes 500.
		final float dt = 0.001f * (time - touchTime);
		if(dt > 0.01f)
		{
			// smoothed drag velocity
			velocity = 0.5f * velocity + 0.5f * (dx / dt);
			if(velocity * velocity > threshold)
				flinging = true;
		}

		super.onTouchMove(x, y, time);
	}
	
	@Override
	protected void onTouchUp(float x, float y, long time)
	{
		touching = false;
		super.onTouchUp(x, y, time);
	}
	
	@Override
	protected void handleEvent(Event event)
	{
		switch(event.getType())
		{
		case Cancel:
			GameManager.instance.onStart();
			break;
		default:
			super.handleEvent(event);
			break;
		}
	}
}
