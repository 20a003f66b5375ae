/*
 * Pans the camera with the finger and estimates a fling velocity for ManipulationState's inertia.
 * Entering the handler clears the old velocity, and lifting the finger returns to the default
 * handler.
 */
package com.brarotra.fantasyland.manipulation;

class PanHandler extends BaseHandler
{
	final ManipulationState manipulationState;
	PanHandler(ManipulationState state)
	{
		super(state);
		manipulationState = state;
	}

	@Override
	public void update()
	{
		manipulationState.velocityX = 0;
		manipulationState.velocityY = 0;
		manipulationState.inertia = false;
	}
	
	@Override 
	public void onTouchMove(float x, float y, long time)
	{
		if (x != manipulationState.lastX || y != manipulationState.lastY)
		{
			if (manipulationState.scaleCooldown <= 0)
			{
				// The camera moves by the previous position minus the current one, opposite to the
				// finger's delta.
				float moveX = manipulationState.lastX - x;
				float moveY = manipulationState.lastY - y;
				if (moveX != 0 || moveY != 0)
					CameraManipulation.camera.translate(moveX, moveY);
				float dt = 0.001f * (time - manipulationState.lastTime);
				if (dt > 0.01f)
				{
					// Half-weighted running average: 4 units over 20 ms gives 0.5*4/0.02 = 100,
					// plus half the old value. Gaps of 10 ms or less are skipped.
					manipulationState.velocityX = 0.5f * moveX / dt + manipulationState.velocityX * 0.5f;
					manipulationState.velocityY = 0.5f * moveY / dt + manipulationState.velocityY * 0.5f;
				}
			}
		}
	}
	
	@Override
	public void onTouchUp(float x, float y, long time)
	{
		manipulationState.setListener(manipulationState.defaultHandler);
		if (manipulationState.scaleCooldown <= 0)
		{
			manipulationState.inertia = true;
		}
	}
}
