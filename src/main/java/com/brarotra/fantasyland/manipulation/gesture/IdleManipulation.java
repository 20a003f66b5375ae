/*
 * Camera manipulation that ignores touches: start clears the listener, and the three-argument
 * touch handlers are overridden to do nothing.
 */
package com.brarotra.fantasyland.manipulation.gesture;

import com.brarotra.fantasyland.items.CityScene;

public class IdleManipulation extends CameraManipulation
{
	public IdleManipulation(CityScene scene)
	{
		super(scene);
	}
	
	@Override
	public void start()
	{
		super.start();
		setListener(null);
	}

	@Override
	protected void onTouchMove(float x, float y, long millis) {}

	@Override
	protected void onTouchUp(float x, float y, long millis) {}

	@Override
	protected void onTouchDown(float x, float y, long millis) {}
}
