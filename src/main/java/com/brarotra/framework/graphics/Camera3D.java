/*
 * Keeps eye, center and up vectors in Java and mirrors them, along with a width, height and depth
 * projection, into a native camera object. The native pointer is cached once for the JNI screen
 * and world conversions. Each setter pushes its change to the native side at once. applyCamera
 * recomputes the projection and pushes the view again.
 */
package com.brarotra.framework.graphics;

import com.brarotra.framework.math.Vector3;
import com.brarotra.ndk.JNILibrary;

import javax.microedition.khronos.opengles.GL10;

public class Camera3D extends Camera
{
    protected float width;
    protected float height;
    protected float depth;
    
    protected Vector3 eye = new Vector3();
    protected Vector3 center = new Vector3();
    protected Vector3 up = new Vector3();
    
    public Camera3D(float width, float height, float depth)     
    {
        eye.set(0, 0, 1);
        center.set(0, 0, 0);
        up.set(0, 1, 0);
        
        nativeCamera = new com.brarotra.ndk.graphics.Camera3D(width, height, depth);
        // Taken once, right after creation, and never refreshed, so nativeCamera must not be
        // replaced afterwards.
        nativeAddress = com.brarotra.ndk.graphics.Camera3D.getCPtr(nativeCamera);
        
        setSize(width, height, depth);
    }
    
    public void setEyeAndCenter(float eyeX, float eyeY, float eyeZ, float centerX, float centerY, float centerZ)
    {
        // Reuses the current up vector.
        setLookAt(eyeX, eyeY, eyeZ, centerX, centerY, centerZ, up.x, up.y, up.z);
    }
    
    public void setLookAt(float eyeX, float eyeY, float eyeZ, float centerX, float centerY, float centerZ, float upX, float upY, float upZ)
    {
        eye.set(eyeX, eyeY, eyeZ);
        center.set(centerX, centerY, centerZ);
        up.set(upX, upY, upZ);
        pushToNative();
    }
    
    @Override
    public void setViewport(int width, int height, GL10 gl)
    {
        // The base call runs applyCamera before initiate receives the new size.
        super.setViewport(width, height, gl);

        nativeCamera.initiate(width, height);
    }

    @Override
    public void applyCamera()
    {
        updateNative();
        pushToNative();
    }
    
    public void updateNative()
    {
        nativeCamera.updateProjectMatrix();        
    }
    
    public void pushToNative()
    {
        nativeCamera.updateModelViewMatrix(eye.x, eye.y, eye.z, center.x, center.y, center.z, up.x, up.y, up.z);
    }
    
    public void setSize(float newWidth, float newHeight, float newDepth)
    {
        width = newWidth;
        height = newHeight;
        depth = newDepth;
        nativeCamera.updateProjectMatrix(width, height, depth);
    }
    
    public void screenToWorld(Vector3 screenPoint, Vector3 worldPoint)
    {
        JNILibrary.ScreenToWorld(nativeAddress, screenPoint.x, screenPoint.y, screenPoint.z, tempFloats);
        worldPoint.x = tempFloats[0];
        worldPoint.y = tempFloats[1];
        worldPoint.z = tempFloats[2];        
    }
    
    public void worldToScreen(Vector3 worldPoint, Vector3 screenPoint)
    {
        JNILibrary.WorldToScreen(nativeAddress, worldPoint.x, worldPoint.y, worldPoint.z, tempFloats);
        screenPoint.x = tempFloats[0];
        screenPoint.y = tempFloats[1];
        screenPoint.z = tempFloats[2];
    }
    
    /**
     * Returns the live vector; changes to it take effect only after pushToNative or applyCamera.
     */
    public Vector3 getEye()
    {
        return eye;
    }
    
    public Vector3 getCenter()
    {
        return center;
    }
    
    private int nativeAddress;
    protected com.brarotra.ndk.graphics.Camera3D nativeCamera;
    /**
     * Output buffer shared by all instances for the JNI calls; each conversion copies the three
     * values out right after its call.
     */
    private static final float[] tempFloats = new float[3];
}
