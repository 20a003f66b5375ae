/*
 * Wraps a native number text through an integer handle; because the constructor is protected,
 * instances come only from subclasses or this package. initiate binds a TextBuilder handle with
 * three int settings, setNumber and the parser setters set the value and its format, and render
 * draws it. Many public methods just forward to these. release frees the native object once, and
 * finalize calls it for objects never released.
 */
package com.brarotra.ndk.graphics;

public class NumberText {
	/**
	 * Shared with subclasses, whose release clears it first so that this class's release skips
	 * deletion.
	 */
	protected boolean owned;
	private int nativePtr;

	protected NumberText(int cPtr, boolean cMemoryOwn) {
		owned = cMemoryOwn;
		nativePtr = cPtr;
	}

	/**
	 * The first call deletes the object if owned and zeroes the handle; repeated calls, including
	 * the one from finalize, change nothing.
	 */
	public synchronized void release() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				NDK_GraphicsJNI.delete_NumberText(nativePtr);
			}
			nativePtr = 0;
		}
	}

	public void setTimeParser(char symbol) {
		NDK_GraphicsJNI.NumberText_setTimeParser(nativePtr, symbol);
	}

	public void setFloatParser(char c, int precision) {
		NDK_GraphicsJNI.NumberText_setFloatParser(nativePtr, c, precision);
	}

	public void setNumber(double number) {
		NDK_GraphicsJNI.NumberText_setNumber(nativePtr, number);
	}

	public void setScale(float scale) {
		NDK_GraphicsJNI.NumberText_setScale(nativePtr, scale);
	}

	public void setPosition(float positionX, float positionY) {
		NDK_GraphicsJNI.NumberText_setPosition(nativePtr, positionX, positionY);
	}

	public void setColor(float r, float g, float b, float a) {
		NDK_GraphicsJNI.NumberText_setColor(nativePtr, r, g, b, a);
	}

	public void setSmallDigitsCount(int smalldigits) {
		NDK_GraphicsJNI.NumberText_setSmallDigitsCount(nativePtr, smalldigits);
	}

	public void initiate(TextBuilder sb, int lineColumn, int stroke,
			int boundColor) {
		NDK_GraphicsJNI
				.NumberText_initiate(nativePtr, TextBuilder.getHandle(sb),
						lineColumn, stroke, boundColor);
	}

	/**
	 * Returns null when the native parser handle is zero. Otherwise each call makes a new wrapper
	 * with owned false, so releasing it only zeroes its handle and never deletes the native
	 * parser.
	 */
	public Parser getParser() {
		int cPtr = NDK_GraphicsJNI.NumberText_getParser(nativePtr);
		return (cPtr == 0) ? null : new Parser(cPtr, false);
	}

	public void render() {
		NDK_GraphicsJNI.NumberText_render(nativePtr);
	}

	public float getWidth() {
		return NDK_GraphicsJNI.NumberText_getWidth(nativePtr);
	}

	@Override
	protected void finalize() {
		release();
	}

	/**
	 * setGlyphs and setFont both forward their arguments unchanged to initiate.
	 */
	public void setGlyphs(TextBuilder sb, int lineColumn, int stroke, int boundColor) {
		initiate(sb, lineColumn, stroke, boundColor);
	}

	public void setFont(TextBuilder sb, int lineColumn, int stroke, int boundColor) {
		initiate(sb, lineColumn, stroke, boundColor);
	}

	/**
	 * setSeparator, setCharAt, mapCharacter and setChar all forward to setFloatParser with
	 * identical arguments.
	 */
	public void setSeparator(char c, int precision) {
		setFloatParser(c, precision);
	}

	public void setCharAt(char c, int precision) {
		setFloatParser(c, precision);
	}

	public void mapCharacter(char c, int precision) {
		setFloatParser(c, precision);
	}

	public void setValue(double number) {
		setNumber(number);
	}

	public void setSize(int width, int height) {
		setPosition(width, height);
	}

	public void draw() {
		render();
	}

	public void setChar(char c, int precision) {
		setFloatParser(c, precision);
	}

}
