package com.brarotra.framework.ui;

import com.brarotra.framework.math.MathUtils;

/**
 * The number of a progress bar: a value with its maximum, shown as "value:max" the way
 * NumberLabel shows a pair (the maximum written as the decimal digits of one number).
 */
public class ResourceBar extends BarGroup
{
	public ResourceBar(int digits)
	{
		super(digits);
	}

	public void setValue(int value, int maxValue)
	{
		setValue(value);
		int digits = MathUtils.countDigits(maxValue);
		// As many fraction digits as the maximum has, so its trailing zeros show.
		getNumberText().setFloatParser(':', digits);
		int factor = 1;
		for (int i = digits; i > 0; --i)
			factor *= 10;
		setNumber(value + (double) maxValue / factor);
	}

	@Override
	public void reset()
	{
		// The value alone again, with no fraction digits.
		getNumberText().setFloatParser(':', 0);
		super.reset();
	}
}
