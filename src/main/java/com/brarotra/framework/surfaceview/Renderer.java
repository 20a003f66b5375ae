package com.brarotra.framework.surfaceview;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Called on the render thread of a GLSurfaceView.
 */
public interface Renderer {
	/**
	 * A new EGL context was made; everything held in the old one is gone.
	 */
	void onSurfaceCreated(GL10 gl, EGLConfig config);

	void onSurfaceChanged(GL10 gl, int width, int height);

	void onDrawFrame(GL10 gl);

	/**
	 * The EGL context was released or lost; textures and buffers must be made again once a new
	 * one is created.
	 */
	void onSurfaceLost();
}
