/*
 * Wraps a native frame-sequence sprite that is also a Sprite3D. Its own handle drives texture,
 * frame, loop, stop, change time and render, and it can read back the current frame and stopped
 * state. The inherited Sprite3D and Sprite methods work through upcast handles. setFrame,
 * setLooping, setPaused, setFrameInterval and drawFrame forward to the matching methods, and
 * loadSequence forwards to setTexId.
 */
package com.brarotra.ndk.graphics;

public class SequentialSprite3D extends Sprite3D {
	private int nativePtr;

	public SequentialSprite3D() {
		this(NDK_GraphicsJNI.new_SequentialSprite3D(), true);
	}

	protected SequentialSprite3D(int cPtr, boolean cMemoryOwn) {
		super(NDK_GraphicsJNI.SWIGSequentialSprite3DUpcast(cPtr), cMemoryOwn);
		nativePtr = cPtr;
	}

	@Override
	public synchronized void close() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				NDK_GraphicsJNI.delete_SequentialSprite3D(nativePtr);
			}
			nativePtr = 0;
		}
		super.close();
	}

	@Override
	public void setTexture(ITexture texture) {
		NDK_GraphicsJNI.SequentialSprite3D_setTexture(nativePtr,
				ITexture.getCPtr(texture));
	}

	public void setLoop(boolean loop) {
		NDK_GraphicsJNI.SequentialSprite3D_setLoop(nativePtr, loop);
	}

	/**
	 * This override is also the fallback width Sprite.setTextureClip uses when getTexture returns
	 * null.
	 */
	@Override
	public int getTextureWidth() {
		return NDK_GraphicsJNI.SequentialSprite3D_getTextureWidth(nativePtr);
	}

	@Override
	public void render(float delta) {
		NDK_GraphicsJNI.SequentialSprite3D_render(nativePtr, delta);
	}

	public void setCurrentFrame(int val) {
		NDK_GraphicsJNI.SequentialSprite3D_setCurrentFrame(nativePtr, val);
	}

	public void setStop(boolean stop) {
		NDK_GraphicsJNI.SequentialSprite3D_setStop(nativePtr, stop);
	}

	/**
	 * getCurrentFrame and isStopped return native values unchanged, so they reflect the state
	 * after the last render.
	 */
	public int getCurrentFrame() {
		return NDK_GraphicsJNI.SequentialSprite3D_getCurrentFrame(nativePtr);
	}

	public void setChangeTime(float max) {
		NDK_GraphicsJNI.SequentialSprite3D_setChangeTime(nativePtr, max);
	}

	public boolean isStopped() {
		return NDK_GraphicsJNI.SequentialSprite3D_isStopped(nativePtr);
	}

	@Override
	protected void finalize() {
		close();
	}

	public void setFrame(int frame) {
		setCurrentFrame(frame);
	}

	/**
	 * Forwards the id to the inherited setTexId; no Java-side state changes here.
	 */
	public void loadSequence(int texId) {
		setTexId(texId);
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
