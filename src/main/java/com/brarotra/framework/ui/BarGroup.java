package com.brarotra.framework.ui;

import com.brarotra.ndk.graphics.NumberText;

/**
 * The number of a resource bar: it shows the value, or while a maximum is set (say while the
 * bar is held) the maximum, until reset. Numbers wider than the digit count show as all nines.
 */
public class BarGroup extends UIGroup
{
	private final int digits;
	private int value;
	private int maxValue;
	private boolean showsMax;

	public BarGroup(int digits)
	{
		this.digits = digits;
	}

	public void add(NumberText numberText)
	{
		setNumberText(numberText);
	}

	public void setValue(int value)
	{
		this.value = value;
		showNumber();
	}

	public void setMaxValue(int maxValue)
	{
		this.maxValue = maxValue;
		showsMax = true;
		showNumber();
	}

	/**
	 * Back to showing the value.
	 */
	public void reset()
	{
		showsMax = false;
		showNumber();
	}

	private void showNumber()
	{
		int shown = showsMax ? maxValue : value;
		int largest = 1;
		for (int i = 0; i < digits && largest <= Integer.MAX_VALUE / 10; ++i)
			largest *= 10;
		if (shown > largest - 1)
			shown = largest - 1;
		setNumber(shown);
	}
}
