package com.brarotra.ndk.graphics;

/**
 * Left-aligned number glyphs for a number label: load sets the glyph atlas and sizes, mapChar
 * maps a separator character.
 */
public class NumberFont extends LeftAlignedNumberText {

	public NumberFont(int smalldigits) {
		super(smalldigits);
	}

	public void load(TextBuilder sb, int lineColumn, int stroke, int boundColor) {
		initiate(sb, lineColumn, stroke, boundColor);
	}

	public void mapChar(char c, int precision) {
		setFloatParser(c, precision);
	}
}
