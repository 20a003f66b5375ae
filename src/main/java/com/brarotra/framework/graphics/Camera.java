package com.brarotra.framework.graphics;

import javax.microedition.khronos.opengles.GL10;

/**
 * This class is responsible for getting the viewing info and applying the transformations to the OpenGL ES scene.
 */
public abstract class Camera
{
    /**
     * Stores the viewport size and GL context, then applies the camera.
     */
    public void setViewport(int width, int height, GL10 gl)
    {
        // Sizes are stored before applyCamera so subclasses can use them there.
        viewWidth = width;
        viewHeight = height;
        
        this.gl = gl;
        
        // Subclasses may need gl to be set by this point.
        applyCamera();
    }


    /** Apply the appropriate projection, viewport and matrix transformations to the scene. */
    public abstract void applyCamera();

    protected int viewWidth;
    protected int viewHeight;
    protected GL10 gl;
}
