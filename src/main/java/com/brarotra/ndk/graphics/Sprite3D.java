/*
 * Wraps a native 3D sprite with its own three-axis position, up vector and right-vector update,
 * plus a static flush. lookAt and setAxisX both forward to updateRight, and setAxisY forwards to
 * setUp, so each vector setter has more than one public name.
 */
package com.brarotra.ndk.graphics;

public class Sprite3D extends Sprite {
	private int nativePtr;

	public Sprite3D() {
		this(NDK_GraphicsJNI.new_Sprite3D(), true);
	}

	protected Sprite3D(int cPtr, boolean cMemoryOwn) {
		super(NDK_GraphicsJNI.SWIGSprite3DUpcast(cPtr), cMemoryOwn);
		nativePtr = cPtr;
	}

	public static void flush(boolean once) {
		NDK_GraphicsJNI.Sprite3D_flush(once);
	}

	@Override
	public synchronized void close() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				NDK_GraphicsJNI.delete_Sprite3D(nativePtr);
			}
			nativePtr = 0;
		}
		super.close();
	}

	@Override
	public void setPosition(float x, float y, float z) {
		NDK_GraphicsJNI.Sprite3D_setPosition(nativePtr, x, y, z);
	}

	public void setUp(float x, float y, float z) {
		NDK_GraphicsJNI.Sprite3D_setUp(nativePtr, x, y, z);
	}

	public void updateRight(float x, float y, float z) {
		NDK_GraphicsJNI.Sprite3D_updateRight(nativePtr, x, y, z);
	}

	@Override
	protected void finalize() {
		close();
	}

	public void lookAt(float x, float y, float z) {
		updateRight(x, y, z);
	}

	public void setAxisX(float x, float y, float z) {
		updateRight(x, y, z);
	}

	public void setAxisY(float x, float y, float z) {
		setUp(x, y, z);
	}

}
