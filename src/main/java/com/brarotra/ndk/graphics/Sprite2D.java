/*
 * Wraps a native 2D sprite, adding edge and corner setters, OES texture cropping and drawing,
 * mapping type and a static flush call. The rest are mostly aliases: facing and orientation set
 * the mapping type, update, drawSprite and fade call render, and the transform methods turn their
 * input into position, angle and scale through inherited setters.
 */
package com.brarotra.ndk.graphics;

public class Sprite2D extends Sprite {
	/**
	 * FACE_RIGHT and orientationRight both equal the inherited NO_INVERSE, and FACE_LEFT and
	 * orientationLeft both equal INVERSE_X, so each pair can be used interchangeably with
	 * setMappingType.
	 */
	public final static int FACE_RIGHT = NO_INVERSE;
	public final static int FACE_LEFT = INVERSE_X;
	public final static int orientationRight = NO_INVERSE;
	public final static int orientationLeft = INVERSE_X;

	private int nativePtr;

	public Sprite2D() {
		this(NDK_GraphicsJNI.new_Sprite2D(), true);
	}

	protected Sprite2D(int cPtr, boolean cMemoryOwn) {
		super(NDK_GraphicsJNI.SWIGSprite2DUpcast(cPtr), cMemoryOwn);
		nativePtr = cPtr;
	}

	/**
	 * A static method that needs no sprite handle; setBlending and setDrawState forward here
	 * unchanged.
	 */
	public static void flush(boolean useBounds) {
		NDK_GraphicsJNI.Sprite2D_flush(useBounds);
	}

	@Override
	public synchronized void close() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				NDK_GraphicsJNI.delete_Sprite2D(nativePtr);
			}
			nativePtr = 0;
		}
		super.close();
	}

	@Override
	public void setMappingType(int type) {
		NDK_GraphicsJNI.Sprite2D_setMappingType(nativePtr, type);
	}

	public void setRect(int left, int top, int right, int bottom) {
		NDK_GraphicsJNI.Sprite2D_setRect(nativePtr, left, top, right, bottom);
	}

	public void setLeftTop(float left, float top) {
		NDK_GraphicsJNI.Sprite2D_setLeftTop(nativePtr, left, top);
	}

	public void setTexCoordsOES(int cropX, int cropY, int cropWidth, int cropHeight) {
		NDK_GraphicsJNI.Sprite2D_setTexCoordsOES(nativePtr, cropX, cropY, cropWidth, cropHeight);
	}

	public void draw() {
		NDK_GraphicsJNI.Sprite2D_drawOES(nativePtr);
	}

	public void setRightBottom(float right, float bottom) {
		NDK_GraphicsJNI.Sprite2D_setRightBottom(nativePtr, right, bottom);
	}

	public void setLeft(float left) {
		NDK_GraphicsJNI.Sprite2D_setLeft(nativePtr, left);
	}

	@Override
	protected void finalize() {
		close();
	}

	public void setRight(float right) {
		NDK_GraphicsJNI.Sprite2D_setRight(nativePtr, right);
	}

	public void setTop(float top) {
		NDK_GraphicsJNI.Sprite2D_setTop(nativePtr, top);
	}

	public void setBottom(float bottom) {
		NDK_GraphicsJNI.Sprite2D_setBottom(nativePtr, bottom);
	}

	public static void setBlending(boolean useBounds) {
		flush(useBounds);
	}

	public static void setDrawState(boolean useBounds) {
		flush(useBounds);
	}

	public void setFacing(int mappingType) {
		setMappingType(mappingType);
	}

	public void setOrientation(int mappingType) {
		setMappingType(mappingType);
	}

	public void setCenter(float x, float y) {
		setPosition(x, y);
	}

	public void setTopLeft(float left, float top) {
		setLeftTop(left, top);
	}

	/**
	 * Calls the inherited three-argument setPosition, which Sprite3D overrides but this class does
	 * not.
	 */
	public void setPositionZ(float x, float y, float z) {
		setPosition(x, y, z);
	}

	public void setTexRect(int x, int y, int width, int height) {
		setTextureClip(x, y, width, height);
	}

	/**
	 * Sets the position first and then the angle, both through inherited setters.
	 */
	public void setTransform(float x, float y, float angle) {
		setPosition(x, y);
		setAngle(angle);
	}

	/**
	 * Applies the 2x3 affine transform (m00 m01 tx / m10 m11 ty) as position, angle in degrees and
	 * scale.
	 */
	public void setTransform(float m00, float m10, float m01, float m11, float tx, float ty) {
		setPosition(tx, ty);
		// The angle comes from the first column: m00 0 and m10 2 give atan2(2, 0), which is 90
		// degrees.
		setAngle((float) Math.toDegrees(Math.atan2(m10, m00)));
		// Each scale is the length of one column, so m00 0, m10 2, m01 -3, m11 0 give scale (2,
		// 3); only rotation, scale and translation are applied.
		setScale((float) Math.sqrt(m00 * m00 + m10 * m10), (float) Math.sqrt(m01 * m01 + m11 * m11));
	}

	/**
	 * update, drawSprite and fade all call render, which a subclass such as SequentialSprite
	 * overrides.
	 */
	public void update(float delta) {
		render(delta);
	}

	public void drawSprite(float delta) {
		render(delta);
	}

	public void fade(float delta) {
		render(delta);
	}

}
