/*
 * Wraps a native right-aligned number text. Its own handle handles deletion and positioning, while
 * the upcast handle passed to NumberText serves every inherited method on the same native object.
 */
package com.brarotra.ndk.graphics;

public class RightAlignedNumberText extends NumberText {
	private int nativePtr;

	public RightAlignedNumberText(int smalldigits) {
		this(NDK_GraphicsJNI.new_RightAlignedNumberText(smalldigits), true);
	}

	protected RightAlignedNumberText(int cPtr, boolean cMemoryOwn) {
		super(NDK_GraphicsJNI.SWIGRightAlignedNumberTextUpcast(cPtr),
				cMemoryOwn);
		nativePtr = cPtr;
	}

	@Override
	public synchronized void release() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				NDK_GraphicsJNI.delete_RightAlignedNumberText(nativePtr);
			}
			nativePtr = 0;
		}
		super.release();
	}

	@Override
	public void setPosition(float positionX, float positionY) {
		NDK_GraphicsJNI.RightAlignedNumberText_setPosition(nativePtr,
				positionX, positionY);
	}

	@Override
	protected void finalize() {
		release();
	}

}
