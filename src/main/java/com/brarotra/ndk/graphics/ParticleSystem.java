/*
 * Wraps a native 2D particle system created with a capacity. Setters define emission rate, life,
 * size, spin, speed, gravity, rotation, colors, textures and position. update advances the system
 * by a time step and returns a native flag, and addParticle also returns one. reset and setActive
 * act on the native object directly. release frees it once, and finalize calls release.
 */
package com.brarotra.ndk.graphics;

public class ParticleSystem {
	/**
	 * Both values are read from native code once, in the static initializer, when the class is
	 * first initialized, and stay fixed for the life of the loaded class.
	 */
	public final static int durationInfinity;
	public final static int startSizeEqualToEndSize;

	static {
		durationInfinity = NDK_GraphicsJNI.ParticleSystem_DurationInfinity_get();
		startSizeEqualToEndSize = NDK_GraphicsJNI
				.ParticleSystem_StartSizeEqualToEndSize_get();
	}

	protected boolean owned;
	private int nativePtr;

	/**
	 * The capacity goes unchanged to the native constructor, and this wrapper owns the resulting
	 * object.
	 */
	public ParticleSystem(int capacity) {
		this(NDK_GraphicsJNI.new_ParticleSystem(capacity), true);
	}

	protected ParticleSystem(int cPtr, boolean cMemoryOwn) {
		owned = cMemoryOwn;
		nativePtr = cPtr;
	}

	public void reset() {
		NDK_GraphicsJNI.ParticleSystem_reset(nativePtr);
	}

	public void setRotation(float min, float max) {
		NDK_GraphicsJNI.ParticleSystem_setRotation(nativePtr, min, max);
	}

	public void setPosition(float x, float y, float z, float r) {
		NDK_GraphicsJNI.ParticleSystem_setPosition(nativePtr, x, y, z, r);
	}

	public void addTexture(int resId) {
		NDK_GraphicsJNI.ParticleSystem_addTexture(nativePtr, resId);
	}

	/**
	 * Passes the native pointer that FloatArray.getCPtr returns for val, not the Java object
	 * itself.
	 */
	public void setColor(FloatArray val) {
		NDK_GraphicsJNI.ParticleSystem_setColor__SWIG_0(nativePtr,
				FloatArray.getCPtr(val));
	}

	public void setActive(boolean isActive) {
		NDK_GraphicsJNI.ParticleSystem_setActive(nativePtr, isActive);
	}

	/**
	 * delta is forwarded unchanged, and native code decides the meaning of the returned flag.
	 */
	public boolean update(float delta) {
		return NDK_GraphicsJNI.ParticleSystem_update(nativePtr, delta);
	}

	/**
	 * Synchronized; it deletes the system only if owned and zeroes the handle, so a second call,
	 * such as the one from finalize, does nothing.
	 */
	public synchronized void release() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				NDK_GraphicsJNI.delete_ParticleSystem(nativePtr);
			}
			nativePtr = 0;
		}
	}

	public void setEmissionRate(float emissionRate) {
		NDK_GraphicsJNI.ParticleSystem_setEmissionRate(nativePtr, emissionRate);
	}

	public void setLinarSpeed(float min, float max) {
		NDK_GraphicsJNI.ParticleSystem_setLinarSpeed(nativePtr, min, max);
	}

	public void setSize(float minStart, float maxStart, float minEnd, float maxEnd) {
		NDK_GraphicsJNI.ParticleSystem_setSize(nativePtr, minStart, maxStart, minEnd, maxEnd);
	}

	public void setDuration(float val) {
		NDK_GraphicsJNI.ParticleSystem_setDuration(nativePtr, val);
	}


	public void setGravity(float x, float y) {
		NDK_GraphicsJNI.ParticleSystem_setGravity(nativePtr, x, y);
	}

	public void setSpin(float minStart, float maxStart, float minEnd,
			float maxEnd) {
		NDK_GraphicsJNI.ParticleSystem_setSpin(nativePtr, minStart, maxStart, minEnd, maxEnd);
	}

	/**
	 * Returns the native result unchanged; no Java-side capacity check is made.
	 */
	public boolean addParticle() {
		return NDK_GraphicsJNI.ParticleSystem_addParticle(nativePtr);
	}

	public void setLife(float min, float max) {
		NDK_GraphicsJNI.ParticleSystem_setLife(nativePtr, min, max);
	}

	public void setStartColor(float r, float g, float b, float a) {
		NDK_GraphicsJNI.ParticleSystem_setStartColor(nativePtr, r, g, b, a);
	}

	public void setEndColor(float r, float g, float b, float a) {
		NDK_GraphicsJNI.ParticleSystem_setEndColor(nativePtr, r, g, b, a);
	}

	@Override
	protected void finalize() {
		release();
	}

}
