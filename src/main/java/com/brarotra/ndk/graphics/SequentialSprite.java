/*
 * Wraps a native frame-sequence sprite that is also a Sprite2D. Its own handle drives texture,
 * frame, loop, stop, change time and render, while upcast handles reach the inherited Sprite2D and
 * Sprite methods. Because render is overridden here, the update, drawSprite and fade methods
 * inherited from Sprite2D draw through this class. setFrameIndex, setLooping, setPaused,
 * setFrameInterval and drawFrame are aliases.
 */
package com.brarotra.ndk.graphics;

public class SequentialSprite extends Sprite2D {
	private int nativePtr;

	public SequentialSprite() {
		this(NDK_GraphicsJNI.new_SequentialSprite(), true);
	}

	protected SequentialSprite(int cPtr, boolean cMemoryOwn) {
		super(NDK_GraphicsJNI.SWIGSequentialSpriteUpcast(cPtr), cMemoryOwn);
		nativePtr = cPtr;
	}

	@Override
	public synchronized void close() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				NDK_GraphicsJNI.delete_SequentialSprite(nativePtr);
			}
			nativePtr = 0;
		}
		super.close();
	}

	@Override
	public void setTexture(ITexture texture) {
		NDK_GraphicsJNI.SequentialSprite_setTexture(nativePtr,
				ITexture.getCPtr(texture));
	}

	public void setLoop(boolean loop) {
		NDK_GraphicsJNI.SequentialSprite_setLoop(nativePtr, loop);
	}

	/**
	 * Overriding this also changes the width that Sprite.setTextureClip falls back to when
	 * getTexture returns null.
	 */
	@Override
	public int getTextureWidth() {
		return NDK_GraphicsJNI.SequentialSprite_getTextureWidth(nativePtr);
	}

	@Override
	public void render(float delta) {
		NDK_GraphicsJNI.SequentialSprite_render(nativePtr, delta);
	}

	public void setCurrentFrame(int val) {
		NDK_GraphicsJNI.SequentialSprite_setCurrentFrame(nativePtr, val);
	}

	public void setStop(boolean stop) {
		NDK_GraphicsJNI.SequentialSprite_setStop(nativePtr, stop);
	}

	public void setChangeTime(float max) {
		NDK_GraphicsJNI.SequentialSprite_setChangeTime(nativePtr, max);
	}

	@Override
	protected void finalize() {
		close();
	}

	public void setFrameIndex(int frame) {
		setCurrentFrame(frame);
	}

	public void setLooping(boolean loop) {
		setLoop(loop);
	}

	public void setPaused(boolean stop) {
		setStop(stop);
	}

	public void setFrameInterval(float max) {
		setChangeTime(max);
	}

	public void drawFrame(float delta) {
		render(delta);
	}

}
