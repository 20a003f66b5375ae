/*
 * Wraps a native left-aligned number text. Its own handle drives deletion and positioning, while
 * the upcast handle given to NumberText serves every inherited method on the same native object.
 */
package com.brarotra.ndk.graphics;

public class LeftAlignedNumberText extends NumberText {
	private int nativePtr;

	public LeftAlignedNumberText(int smalldigits) {
		this(NDK_GraphicsJNI.new_LeftAlignedNumberText(smalldigits), true);
	}

	protected LeftAlignedNumberText(int cPtr, boolean cMemoryOwn) {
		super(NDK_GraphicsJNI.SWIGLeftAlignedNumberTextUpcast(cPtr), cMemoryOwn);
		nativePtr = cPtr;
	}

	@Override
	public synchronized void release() {
		if (nativePtr != 0) {
			// Clearing owned before super.release() means the base release only zeroes its own
			// handle and does not delete the same native object again.
			if (owned) {
				owned = false;
				NDK_GraphicsJNI.delete_LeftAlignedNumberText(nativePtr);
			}
			nativePtr = 0;
		}
		super.release();
	}

	@Override
	public void setPosition(float positionX, float positionY) {
		NDK_GraphicsJNI.LeftAlignedNumberText_setPosition(nativePtr, positionX,
				positionY);
	}

	@Override
	protected void finalize() {
		release();
	}

}
