/*
 * Base input component that installs one camera, shared by every instance, into the graphics
 * context when started, and advances it on each update. `start` sets the camera and refreshes its
 * projection. `stop` refreshes the projection again. The touch handlers only record the latest
 * touch position and time for subclasses to read.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.framework.clock.GestureDetector;
import com.brarotra.framework.gesture.InputComponent;
import com.brarotra.framework.graphics.GraphicsContext;

public class CameraManipulation extends InputComponent
{
    /**
     * Static, so every subclass instance drives this same camera object.
     */
    public static My2DCamera camera = new My2DCamera();
    protected float touchX;
    protected float touchY;
    protected long touchTime;
    /**
     * Compared against squared distances; half the squared tap radius equals a radius of about
     * 0.707 tap radii.
     */
    protected final float dragThresholdSq = 0.5f * GestureDetector.tapRadius * GestureDetector.tapRadius;
    
    @Override
    public void start()
    {
        super.start();
        GraphicsContext.INSTANCE.setCamera(camera);
        camera.updateProjection();
    }
    
    @Override
    protected void onUpdate(float dt)
    {
       super.onUpdate(dt);
        camera.update(dt);
    }
    
    @Override
    protected void onTouchDown(float x, float y, long touchTime)
    {
        touchX = x;
        touchY = y;
        this.touchTime = touchTime;
    }
    
    @Override
    public void stop()
    {
        super.stop();
        camera.updateProjection();
    }
    
    @Override
    protected void onTouchMove(float x, float y, long touchTime)
    {
        touchX = x;
        touchY = y;
        this.touchTime = touchTime;
    }
 
    @Override
    protected void onTouchUp(float x, float y, long touchTime)
    {
        touchX = x;
        touchY = y;
        this.touchTime = touchTime;
    }
}
