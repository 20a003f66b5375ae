/*
 * Turns pinch gestures into camera zoom. Every scale event sets a short cooldown and cancels
 * inertia, so panning and gliding pause during the pinch.
 */
package com.brarotra.fantasyland.manipulation;

import android.view.ScaleGestureDetector;

import com.brarotra.framework.ui.UiUtils;

class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
	final ManipulationState state;
	float minSpan = UiUtils.scaleHeight(0.2f);
	
	ScaleListener(ManipulationState state)
	{
		this.state = state;
	}
	
	@Override
	public boolean onScale (ScaleGestureDetector detector)
	{
		if (detector.getCurrentSpan() > minSpan)
		{
			// Zoom uses the inverse factor: a scale factor of 1.25 passes 0.8. Spans below minSpan
			// skip zooming but still set the cooldown.
			CameraManipulation.camera.zoom(1 / detector.getScaleFactor());
		}
		state.scaleCooldown = 0.1f;
		state.inertia = false;
		return true;
	}
}
