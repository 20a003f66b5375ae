/*
 * Timed card turn that sweeps an angle from 0 to 180 degrees, scales the target by |1 - angle/90|
 * and calls flip once the angle reaches 90.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.framework.ui.actions.TimedAction;

public class FlipAction extends TimedAction
{
	private int startAngle = 0;
	private int endAngle = 180;
	private float delta;
	private boolean flipped = false;
	
	@Override
	protected void start() 
	{
		delta = endAngle - startAngle;
		super.start();
	}
	
	@Override
	protected void applyProgress(float progress)
	{
		// shrink towards 90 degrees, turn the card over there, then grow back
		float angle = startAngle + delta * progress;
		// At exactly 90 degrees the scale floors at 0.001 rather than 0.
		float timeScale = Math.max(Math.abs(1 - angle / 90), 0.001f);
		if (angle < 90)
			target.setScale(timeScale);
		else
		{
			if (!flipped)
			{
				flipped = true;
				target.flip();
			}
			target.setScale(timeScale);
		}
	}
}
