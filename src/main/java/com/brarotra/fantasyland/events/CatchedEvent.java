/*
 * Describes a catch of count items of one GlobalType under EventType.Catched, together with an x/y
 * offset that is fixed once the event is built.
 */
package com.brarotra.fantasyland.events;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UiUtils;

public class CatchedEvent extends Event
{
	private final GlobalType	type;
	private final int			count;
	private final float			offsetX;
	private final float			offsetY;

	/**
	 * Draws fresh random offsets on each call: a factor in 0.4–0.6 goes through UiUtils.scaleWidth
	 * and one in 0.5–0.7 goes through UiUtils.scaleHeight.
	 */
	public CatchedEvent(GlobalType type, int count)
	{
		this(type, count, UiUtils.scaleWidth(MathUtils.randomFloatRange(0.4f, 0.6f)), UiUtils
				.scaleHeight(MathUtils.randomFloatRange(0.5f, 0.7f)));
	}

	public CatchedEvent(GlobalType type, int count, float offsetX, float offsetY)
	{
		super(EventType.Catched);
		this.type = type;
		this.count = count;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	public GlobalType getGlobalType()
	{
		return type;
	}

	public int getCount()
	{
		return count;
	}

	public float getOffsetX()
	{
		return offsetX;
	}

	public float getOffsetY()
	{
		return offsetY;
	}
}
