/*
 * A Button whose tap listener runs a scale-frames pulse; pulseAction is set with this button and
 * releaseCallback, whose call reaches fireRelease. It starts Ready, so the first tap is accepted.
 */
package com.brarotra.framework.ui.buttons;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.actions.ScaleFramesAction;

/**
 * Once pressed, the button will pulse its size;
 * Success when fired release.
 *
 */
public class PulseButton extends Button
{
	public static final DragCallback releaseCallback = new ReleaseCallback();
	public static final DragCallback pulseCallback = new PulseCallback();
	
	ScaleFramesAction pulseAction = new ScaleFramesAction();
	private float pulseScale = 1.2f;
	private float pulseDuration = 0.08f;
	
	public PulseButton()
	{
		setTapListener(pulseCallback);
		applyPulse();
		pulseAction.set(this, releaseCallback);
		status = Status.Ready;
	}
	
	void applyPulse()
	{
		// Four sizes with three durations; by default the button grows to 1.2 over 0.08 s, returns
		// in 0.03 s, then holds for 0.01 s. Each setter rebuilds it.
		float[] sizes = new float[]{1.0f, pulseScale, 1.0f, 1.0f};
		float[] durations = new float[]{pulseDuration, 0.03f, 0.01f};
		pulseAction.setup(sizes, durations);
	}
	
	public void setPulseScale(float scale)
	{
		pulseScale = scale;
		applyPulse();
	}
	
	public void setPulseDuration(float duration)
	{
		pulseDuration = duration;
		applyPulse();
	}
}
