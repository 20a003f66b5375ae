/*
 * Wraps a native 3D particle system sized by a capacity. Setters describe emission, life, size,
 * spin, per-axis speed ranges, gravity, colors and textures. update takes a point x, y, z and a
 * time step and returns a native flag. setLinarSpeed forwards to setLinearSpeed, and setEmitArea
 * forwards to setPosition. release frees the object once, and finalize calls it.
 */
package com.brarotra.ndk.graphics;

public class ParticleSystem3D {
	/**
	 * Read once from native code in the static initializer, so both are fixed once the class is
	 * initialized.
	 */
	public final static int durationInfinity;
	public final static int startSizeEqualToEndSize;

	static {
		durationInfinity = NDK_GraphicsJNI
				.ParticleSystem3D_DurationInfinity_get();
		startSizeEqualToEndSize = NDK_GraphicsJNI
				.ParticleSystem3D_StartSizeEqualToEndSize_get();
	}

	protected boolean owned;
	private int nativePtr;

	public ParticleSystem3D(int capacity) {
		this(NDK_GraphicsJNI.new_ParticleSystem3D(capacity), true);
	}

	protected ParticleSystem3D(int cPtr, boolean cMemoryOwn) {
		owned = cMemoryOwn;
		nativePtr = cPtr;
	}

	/**
	 * The first call deletes the system if owned and zeroes the handle; later calls find zero and
	 * return.
	 */
	public synchronized void release() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				NDK_GraphicsJNI.delete_ParticleSystem3D(nativePtr);
			}
			nativePtr = 0;
		}
	}

	public void setEmissionRate(float emissionRate) {
		NDK_GraphicsJNI.ParticleSystem3D_setEmissionRate(nativePtr, emissionRate);
	}

	/**
	 * The public name differs from the native function it calls; setLinarSpeed below forwards
	 * here, so both spellings behave the same.
	 */
	public void setLinearSpeed(float min, float max) {
		NDK_GraphicsJNI.ParticleSystem3D_setLinarSpeed(nativePtr, min, max);
	}

	public void setGravity(float x, float y, float z) {
		NDK_GraphicsJNI.ParticleSystem3D_setGravity(nativePtr, x, y, z);
	}

	/**
	 * The three coordinates and three range values go to native code as given; setEmitArea
	 * forwards here with the same six arguments.
	 */
	public void setPosition(float x, float y, float z, float rangeX, float rangeY, float rangeZ) {
		NDK_GraphicsJNI.ParticleSystem3D_setPosition(nativePtr, x, y, z, rangeX, rangeY, rangeZ);
	}

	public void addTexture(int resId) {
		NDK_GraphicsJNI.ParticleSystem3D_addTexture(nativePtr, resId);
	}

	/**
	 * Takes the FloatArray's native pointer. The other setColor overload takes four separate
	 * components and calls a different native overload.
	 */
	public void setColor(FloatArray val) {
		NDK_GraphicsJNI.ParticleSystem3D_setColor__SWIG_0(nativePtr, FloatArray.getCPtr(val));
	}

	/**
	 * The flag is passed through as given; the setStartColor and setEndColor calls below set the
	 * two colors independently.
	 */
	public void setStartEndColorEqual(boolean istartEndColorEqual) {
		NDK_GraphicsJNI.ParticleSystem3D_setStartEndColorEqual(nativePtr, istartEndColorEqual);
	}

	/**
	 * A point is passed with every step along with delta, and the returned flag comes straight
	 * from native code.
	 */
	public boolean update(float x, float y, float z, float delta) {
		return NDK_GraphicsJNI.ParticleSystem3D_update(nativePtr, x, y, z, delta);
	}

	public void clearTexture() {
		NDK_GraphicsJNI.ParticleSystem3D_clearTexture(nativePtr);
	}

	public void setDuration(float val) {
		NDK_GraphicsJNI.ParticleSystem3D_setDuration(nativePtr, val);
	}

	public void setLife(float min, float max) {
		NDK_GraphicsJNI.ParticleSystem3D_setLife(nativePtr, min, max);
	}

	public void setSize(float startMin, float startMax, float endMin, float endMax) {
		NDK_GraphicsJNI.ParticleSystem3D_setSize(nativePtr, startMin, startMax, endMin, endMax);
	}

	/**
	 * Arguments are grouped as all minimums and then all maximums, the same order the native call
	 * receives.
	 */
	public void setLinearSpeedDir(float xmin, float ymin, float zmin, float xmax, float ymax,
			float zmax) {
		NDK_GraphicsJNI.ParticleSystem3D_setLinearSpeedDir(nativePtr, xmin, ymin, zmin, xmax, ymax, zmax);
	}

	public void reset() {
		NDK_GraphicsJNI.ParticleSystem3D_reset(nativePtr);
	}

	public void setSpin(float sstartMin, float startMax, float endMin, float endMax) {
		NDK_GraphicsJNI.ParticleSystem3D_setSpin(nativePtr, sstartMin, startMax, endMin, endMax);
	}

	public void setColor(float r, float g, float b, float a) {
		NDK_GraphicsJNI.ParticleSystem3D_setColor__SWIG_1(nativePtr, r, g, b, a);
	}

	public void setStartColor(float r, float g, float b, float a) {
		NDK_GraphicsJNI.ParticleSystem3D_setStartColor(nativePtr, r, g, b, a);
	}

	public void setEndColor(float r, float g, float b, float a) {
		NDK_GraphicsJNI.ParticleSystem3D_setEndColor(nativePtr, r, g, b, a);
	}

	@Override
	protected void finalize() {
		release();
	}

	public void setLinarSpeed(float min, float max) {
		setLinearSpeed(min, max);
	}

	public void setEmitArea(float x, float y, float z, float rangeX, float rangeY, float rangeZ) {
		setPosition(x, y, z, rangeX, rangeY, rangeZ);
	}

}
