package com.brarotra.fantasyland.manipulation;

class PanHandler extends BaseHandler
{
	final ManipulationState state3;
	PanHandler(ManipulationState state)
	{
		super(state);
		state3 = state;
	}

	@Override
	public void update()
	{
		state3.velocityX = 0;
		state3.velocityY = 0;
		// Entering pan mode cancels any running inertia so the camera follows the finger directly.
		state3.inertia = false;
	}
	
	@Override 
	public void onTouchMove(float x, float y, long time)
	{
		if (x != state3.lastX || y != state3.lastY)
		{
			if (state3.scaleCooldown <= 0)
			{
				float moveX = state3.lastX - x;
				float moveY = state3.lastY - y;
				if (moveX != 0 || moveY != 0)
					CameraManipulation.camera.translate(moveX, moveY);
				// Touch times are in milliseconds; events closer than 10 ms are skipped to avoid
				// huge velocity spikes.
				float dt = 0.001f * (time - state3.lastTime);
				if (dt > 0.01f)
				{
					// Averages the new sample with the previous velocity, halving each step's
					// influence.
					state3.velocityX = 0.5f * moveX / dt + state3.velocityX * 0.5f;
					state3.velocityY = 0.5f * moveY / dt + state3.velocityY * 0.5f;
				}
			}
		}
	}
	
	@Override
	public void onTouchUp(float x, float y, long time)
	{
		state3.setListener(state3.defaultHandler);
		// Inertia is not started if a pinch just happened.
		if (state3.scaleCooldown <= 0)
		{
			state3.inertia = true;
		}
	}
}
