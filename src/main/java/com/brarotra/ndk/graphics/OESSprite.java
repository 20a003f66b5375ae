/*
 * Wraps a native sprite through an integer handle and exposes only integer setters for its x and y
 * offset, depth and three color channels. release deletes the native object when owned and zeroes
 * the handle, so repeated calls, including the one from finalize, do nothing further.
 */
package com.brarotra.ndk.graphics;

public class OESSprite {
	protected boolean owned;
	private int nativePtr;

	public OESSprite() {
		this(NDK_GraphicsJNI.new_OESSprite(), true);
	}

	protected OESSprite(int cPtr, boolean cMemoryOwn) {
		owned = cMemoryOwn;
		nativePtr = cPtr;
	}

	public synchronized void release() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				NDK_GraphicsJNI.delete_OESSprite(nativePtr);
			}
			nativePtr = 0;
		}
	}

	public void setOffsetX(int val) {
		NDK_GraphicsJNI.OESSprite_setOffsetX(nativePtr, val);
	}

	public void setOffsetY(int val) {
		NDK_GraphicsJNI.OESSprite_setOffsetY(nativePtr, val);
	}

	public void setZDepth(int val) {
		NDK_GraphicsJNI.OESSprite_setZDepth(nativePtr, val);
	}

	public void setColorR(int val) {
		NDK_GraphicsJNI.OESSprite_setColorR(nativePtr, val);
	}

	public void setColorG(int val) {
		NDK_GraphicsJNI.OESSprite_setColorG(nativePtr, val);
	}

	public void setColorB(int val) {
		NDK_GraphicsJNI.OESSprite_setColorB(nativePtr, val);
	}

	@Override
	protected void finalize() {
		release();
	}

}
