/*
 * Wraps one native line object through an integer handle. Its methods add points and Bezier
 * curves, set width, texture and color, end the line with finishLine, draw it whole or as a
 * segment range, and query positions along it. Release, or finalization, frees the native object
 * at most once.
 */
package com.brarotra.ndk.graphics;

public class Line {
	/**
	 * True only for lines made by the public constructor; release deletes the native line only
	 * while this is set.
	 */
	protected boolean owned;
	private int nativePtr;

	public Line() {
		this(NDK_GraphicsJNI.new_Line(), true);
	}

	protected Line(int cPtr, boolean cMemoryOwn) {
		owned = cMemoryOwn;
		nativePtr = cPtr;
	}

	/**
	 * Synchronized and idempotent: the first call deletes the line if it is owned and zeroes the
	 * handle, and later calls find zero and do nothing. After it, every other method passes a zero
	 * handle to native code.
	 */
	public synchronized void release() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				NDK_GraphicsJNI.delete_Line(nativePtr);
			}
			nativePtr = 0;
		}
	}

	public void setAlpha(float alpha) {
		NDK_GraphicsJNI.Line_setAlpha(nativePtr, alpha);
	}

	public void setColor(float r, float g, float b) {
		NDK_GraphicsJNI.Line_setColor(nativePtr, r, g, b);
	}

	public void bezier(float startX, float startY, float controlX1,
			float controlY1, float controlX2, float controlY2, float endX,
			float endY, int newStart) {
		NDK_GraphicsJNI.Line_bezier__SWIG_1(nativePtr, startX, startY,
				controlX1, controlY1, controlX2, controlY2, endX, endY,
				newStart);
	}

	public void addPoint(float x, float y, boolean flag, int index) {
		NDK_GraphicsJNI.Line_addPoint(nativePtr, x, y, flag, index);
	}

	public void setTextureResId(int resId) {
		NDK_GraphicsJNI.Line_setTextureResId__SWIG_0(nativePtr, resId);
	}

	public void setTextureResIdScaled(int resId, float uvScaleU, float uvScaleV) {
		NDK_GraphicsJNI.Line_setTextureResId__SWIG_1(nativePtr, resId,
				uvScaleU, uvScaleV);
	}

	/**
	 * Draws only the segments from begin to end through the native render overload that takes a
	 * range, unlike render(), which takes no range.
	 */
	public void renderSegments(int begin, int end) {
		NDK_GraphicsJNI.Line_render__SWIG_1(nativePtr, begin, end);
	}

	public void initiate(int lineWidth, int textureRepeat, float scaleX,
			float scaleY) {
		NDK_GraphicsJNI.Line_initiate(nativePtr, lineWidth, textureRepeat,
				scaleX, scaleY);
	}

	public float getPositionX(float position) {
		return NDK_GraphicsJNI.Line_getPositionX(nativePtr, position);
	}

	public void render() {
		NDK_GraphicsJNI.Line_render__SWIG_0(nativePtr);
	}

	public float getPositionY(float position) {
		return NDK_GraphicsJNI.Line_getPositionY(nativePtr, position);
	}

	public int getSegmentCount() {
		return NDK_GraphicsJNI.Line_getSegmentCount(nativePtr);
	}

	public void finishLine() {
		NDK_GraphicsJNI.Line_finishLine(nativePtr);
	}

	/**
	 * Frees a line that was never released when the collector finalizes it; after an explicit
	 * release the zeroed handle makes this do nothing.
	 */
	@Override
	protected void finalize() {
		release();
	}

	/**
	 * getXAt and getYAt forward to getPositionX and getPositionY with the same position argument.
	 */
	public float getXAt(float position) {
		return getPositionX(position);
	}

	public float getYAt(float position) {
		return getPositionY(position);
	}

}
