/*
 * Wraps a native scaling sprite, created either on its own or from an existing Sprite.
 * setScaleInfo takes a from value, a to value and a speed, and render advances it by a time step.
 * Loop, fold, stop, change time and current scale are set through native setters. release deletes
 * the object at most once.
 */
package com.brarotra.ndk.graphics;

public class ScaleSprite {
	protected boolean owned;
	private int nativePtr;

	public ScaleSprite() {
		this(NDK_GraphicsJNI.new_ScaleSprite__SWIG_1(), true);
	}

	protected ScaleSprite(int cPtr, boolean cMemoryOwn) {
		owned = cMemoryOwn;
		nativePtr = cPtr;
	}

	/**
	 * Passes the sprite's handle from Sprite.getNativeHandle, so a null sprite reaches the native
	 * constructor as zero. This wrapper owns the new native object, not the Sprite passed in.
	 */
	public ScaleSprite(Sprite sprite) {
		this(NDK_GraphicsJNI.new_ScaleSprite__SWIG_0(
				Sprite.getNativeHandle(sprite)), true);
	}

	/**
	 * Deletes the object only if owned and zeroes the handle, so later calls and finalize do
	 * nothing.
	 */
	public synchronized void release() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				NDK_GraphicsJNI.delete_ScaleSprite(nativePtr);
			}
			nativePtr = 0;
		}
	}

	public void render(float delta) {
		NDK_GraphicsJNI.ScaleSprite_render(nativePtr, delta);
	}

	public void setScaleInfo(float from, float to, float speed) {
		NDK_GraphicsJNI.ScaleSprite_setScaleInfo(nativePtr, from, to, speed);
	}

	public void setLoop(boolean loop) {
		NDK_GraphicsJNI.ScaleSprite_setLoop(nativePtr, loop);
	}

	public void setChangeTime(float max) {
		NDK_GraphicsJNI.ScaleSprite_setChangeTime(nativePtr, max);
	}

	public void setFold(boolean fold) {
		NDK_GraphicsJNI.ScaleSprite_setFold(nativePtr, fold);
	}

	public void setCurrentScale(float val) {
		NDK_GraphicsJNI.ScaleSprite_setCurrentScale(nativePtr, val);
	}

	public void setStop(boolean stop) {
		NDK_GraphicsJNI.ScaleSprite_setStop(nativePtr, stop);
	}

	@Override
	protected void finalize() {
		release();
	}

}
