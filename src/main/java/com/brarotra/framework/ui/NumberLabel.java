package com.brarotra.framework.ui;

import com.brarotra.framework.math.MathUtils;
import com.brarotra.ndk.graphics.NumberText;

/**
 * A number label showing a pair of numbers, such as "3:2": the second is written as the decimal
 * digits of one number, and the text draws its decimal point with the separator glyph.
 */
public class NumberLabel extends UIGroup
{
	private final int separatorGlyph;

	public NumberLabel(int separatorGlyph)
	{
		this.separatorGlyph = separatorGlyph;
	}

	public void setRenderer(NumberText numberText)
	{
		numberText.mapCharacter(':', separatorGlyph);
		setNumberText(numberText);
	}

	public void setValues(int first, int second)
	{
		int digits = MathUtils.countDigits(second);
		// As many fraction digits as the second number has, so its trailing zeros show.
		getNumberText().mapCharacter(':', digits);
		int factor = 1;
		for (int i = digits; i > 0; --i)
			factor *= 10;
		setNumber(first + (double) second / factor);
	}
}
