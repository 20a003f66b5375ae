package com.brarotra.framework.ui;

import javax.microedition.khronos.opengles.GL10;

/**
 * A number label that counts up or down to a new value instead of jumping to it.
 */
public class NumberCounter extends UIGroup
{
	/**
	 * Units counted per second.
	 */
	private final float speed;
	private float shown;
	private float target;

	public NumberCounter(float speed)
	{
		this.speed = speed;
	}

	/**
	 * Shows the value at once.
	 */
	@Override
	public void setValue(float value)
	{
		shown = value;
		target = value;
		setNumber((int) value);
	}

	/**
	 * Counts from the value shown to the given one while drawing.
	 */
	public void changeTo(float value)
	{
		target = value;
	}

	@Override
	public void drawContent(GL10 gl, float deltaTime)
	{
		if (shown != target)
		{
			float step = speed * deltaTime;
			if (Math.abs(target - shown) <= step)
				shown = target;
			else
				shown += target > shown ? step : -step;
			setNumber((int) shown);
		}
		super.drawContent(gl, deltaTime);
	}
}
