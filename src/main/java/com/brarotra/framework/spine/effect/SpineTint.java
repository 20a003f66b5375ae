package com.brarotra.framework.spine.effect;

import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;

/**
 * Draws the skeleton's bones once more in a tint colour, scaled by strength, at an alpha that
 * pulses between minAlpha and maxAlpha (or stays put when they are equal).
 */
public class SpineTint extends SpineEffect
{
	/**
	 * One full pulse takes a second.
	 */
	private static final float PULSE_SPEED = (float) Math.PI * 2.0f;

	private float red = 1.0f;
	private float green = 1.0f;
	private float blue = 1.0f;
	private float strength = 1.0f;
	private float minAlpha = 1.0f;
	private float maxAlpha = 1.0f;
	private float phase;

	/**
	 * The alpha given here holds until setAlpha or setMinAlpha/setMaxAlpha change it.
	 */
	public void setColor(float r, float g, float b, float a)
	{
		red = r;
		green = g;
		blue = b;
		setAlpha(a);
	}

	public void setStrength(float strength)
	{
		this.strength = strength;
	}

	public void setAlpha(float alpha)
	{
		minAlpha = alpha;
		maxAlpha = alpha;
	}

	public void setMinAlpha(float alpha)
	{
		minAlpha = alpha;
	}

	public void setMaxAlpha(float alpha)
	{
		maxAlpha = alpha;
	}

	@Override
	public void apply(Skeleton skeleton, float dt)
	{
		phase += dt * PULSE_SPEED;
		if (phase > PULSE_SPEED)
			phase -= PULSE_SPEED;
		float alpha = minAlpha + (maxAlpha - minAlpha) * (0.5f + 0.5f * (float) Math.sin(phase));
		for (int i = 0; i < skeleton.updateList.size(); i++)
			((Bone) skeleton.updateList.get(i)).applyTransform(dt, 1.0f, red * strength, green * strength, blue * strength, alpha);
	}
}
