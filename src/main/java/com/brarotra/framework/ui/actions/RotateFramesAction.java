/*
 * Rotates the target through a list of angles, moving linearly from angles[i] to angles[i+1]
 * during frame i, so angles needs one entry more than frameDurations.
 */
package com.brarotra.framework.ui.actions;

public class RotateFramesAction extends FrameAction
{
    private float[] angles;
    private float from;
    private float delta;
    
    @Override
    protected void applyProgress(float progress)
    {
        // The angle is set before super may advance, so each frame ends exactly on its end angle.
        target.setAngle(from + delta * progress);
        super.applyProgress(progress);
    }

    @Override
    public void setFrame(final int frame)
    {
        super.setFrame(frame);
        
        from = angles[frame];
        delta = angles[frame + 1] - from;
    }
    
    public void setup(final float[] angles, final float[] frameDurations)
    {
        setup(angles, frameDurations, null);
    }
    
    public void setup(final float[] angles, final float[] frameDurations, final FrameListener listener)
    {
        this.angles = angles;

        super.setup(frameDurations, listener);
    }
}
