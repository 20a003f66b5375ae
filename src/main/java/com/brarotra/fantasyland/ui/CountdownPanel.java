/*
 * Shows a number that counts down on each SecondTick event, or counts up while inactive, with an
 * optional image label. startCountdown sets the step, applies the start value and registers the
 * SecondTick and CleanScene types through the EventRegistry. stopListening and dispose unregister
 * them. The shown number is value + step, and checkThreshold turns it light brown once it falls
 * below the threshold, then disarms it. When an active count reaches zero, the callback gets a
 * null event and the panel disposes itself; CleanScene disposes it too.
 */
package com.brarotra.fantasyland.ui;

import com.brarotra.fantasyland.events.SecondTickEvent;
import com.brarotra.framework.base.EventRegistry;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.NumberText;
import com.brarotra.ndk.graphics.TextBuilder;

public class CountdownPanel extends UIGroup implements EventHandler
{
	private EventRegistry eventHandler = new EventRegistry(this);
	
	private int value;
	private int step;
	
	/**
	 * With value never below zero and a non-negative step, -1 never sets off the colour change.
	 */
	private int threshold = -1;
	
	private DragCallback callback;
	
	private UIImage label;
	private boolean active;
	private boolean skipNext;
	
	public CountdownPanel()
	{
		super();
		// These types take effect once startCountdown calls registerAll.
		eventHandler.add(EventType.SecondTick);
		eventHandler.add(EventType.CleanScene);
		active = true;
		skipNext = false;
	}
	
	private void ensureLabel()
	{
		if (label == null)
		{
			label = new UIImage();
			addChild(label);
		}
	}
	
	private void checkThreshold()
	{
		// With threshold 10 and step 0, a value of 9 changes the colour and resets threshold to
		// -1, so the change happens only once.
		if (value + step < threshold)
		{
			getNumberText().setColor(UiUtils.colorLightBrown[0], UiUtils.colorLightBrown[1], UiUtils.colorLightBrown[2], 1);
			threshold = -1;
		}
		setNumber(value + step);
	}
	
	public void stopListening()
	{
		eventHandler.unregisterAll();
	}
	
	@Override
	public void dispose()
	{
		super.dispose();
		eventHandler.unregisterAll();
	}
	
	public void setValue(int value)
	{
		// Negative values clamp to 0, and an unchanged value skips the redraw and the threshold
		// check.
		if (value < 0)
			value = 0;
		
		if (this.value != value)
		{
			this.value = value;
			checkThreshold();
		}
	}
	
	public void showLabel(int textId, float size)
	{
		ensureLabel();
		label.setImage(textId, size);
		label.moveTo(-.5f * label.getWidth(), .5f * getHeight());
	}

	public void startCountdown(int value, int step)
	{
		this.step = step;
		setValue(value);
		eventHandler.registerAll();
	}

	@Override
	public void onEvent(Event event)
	{
		switch (event.getType())
		{
		case SecondTick:
			int elapsed = ((SecondTickEvent)event).getElapsed();
			// The first tick after a skip request does not count
			if (skipNext)
			{
				elapsed = 0;
				skipNext = false;
			}
			
			if (active)
			{
				// With value 3 and elapsed 5, setValue(-2) clamps to 0, so the callback fires at
				// once.
				setValue(value - elapsed);
				if (value <= 0)
				{
					if (callback != null)
						callback.onEvent(null);
					// dispose unregisters the events, so no further ticks arrive.
					dispose();
				}
			}
			else
				setValue(value + elapsed);
			break;
		case CleanScene:
			dispose();
			break;
		}
	}

	public void setCallback(DragCallback callback)
	{
		this.callback = callback;
	}

	public void showCharacter(TextBuilder builder, float width, float height, float scale, char c)
	{
		showCharacter(builder, width, height, scale, c, 0);
	}
	
	public void showCharacter(TextBuilder builder, float width, float height, float scale, char c, int colorId)
	{
		NumberText numText = UiUtils.createNumberText(colorId, 8);
		numText.initiate(builder, (int)width, (int)height, (int)scale);
		numText.setTimeParser(c);
		setNumberText(numText);
		// The int casts drop fractions, and the group width is set to zero.
		this.width = 0f;
		this.height = height;
	}

	public void resetTo(int value)
	{
		// Restarts with step 0, so the shown number equals the value and the events are registered
		// again.
		startCountdown(value, 0);
	}

	public void setLabelText(int textId, float size)
	{
		ensureLabel();
		label.setImage(textId, size);
		label.moveTo(-.5f * label.getWidth(), .5f * getHeight());
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}
	
	public void setPosition(float x, float y)
	{
		// The point is shifted by half the label size less the label's offset; a 40-wide label at
		// x -20 gives x + 40.
		if (label != null)
			super.setPosition(.5f * label.getWidth() + x - label.getX(), .5f * label.getHeight() + y - label.getY());
		else
			super.setPosition(x, y);
	}

	public void setThreshold(int threshold)
	{
		this.threshold = threshold;
	}

	public float getLabelWidth()
	{
		return label != null ? label.getWidth() : 0;
	}
	
	public float getLabelHeight()
	{
		return label != null ? label.getHeight() : 0;
	}

	public void skipNextTick()
	{
		skipNext = true;
	}
}
