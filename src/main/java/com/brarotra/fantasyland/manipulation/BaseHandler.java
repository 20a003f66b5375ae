/*
 * Base for touch handlers that share one ManipulationState: each touch-down goes to the UI first,
 * and only touches the UI declines reach onUnhandledTouch.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.framework.gesture.TimedUpdate;

abstract class BaseHandler extends TimedUpdate
{
	final ManipulationState state;

	BaseHandler(ManipulationState state)
	{
		this.state = state;
	}
	
	protected void onUnhandledTouch(float x, float y)
	{
		
	}
	
	@Override
	public final void onTouchDown(float x, float y)
	{
		if (!state.ui.handleTouch(x, y))
		{
			onUnhandledTouch(x, y);
		}
	}
}
