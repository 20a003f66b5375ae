/*
 * Plays frames with their own durations on top of TimedAction: reaching progress 1 ends the
 * current frame, notifies the listener and, if frames remain, restarts the clock with the next
 * duration. Subclasses override setFrame to load per-frame values.
 */
package com.brarotra.framework.ui.actions;

public abstract class FrameAction extends TimedAction
{
    protected float[] frameDurations;
    protected int frameIndex;
    protected FrameListener listener;
    
    @Override
    protected void start()
    {
        // The first frame's duration must be in place before super.start applies progress 0.
        setFrame(0);
        super.start();
    }
    
    @Override
    protected void applyProgress(float progress)
    {
        // On a non-final frame setFrame zeroes elapsed, so TimedAction.update keeps running; after
        // the last frame elapsed stays at duration and the action completes.
        if (progress >= 1.0f)
        {
            if (listener != null)
            {
                listener.onFrame(target, frameIndex);
            }
            
            ++frameIndex;
            if (frameIndex < frameDurations.length)
            {
                setFrame(frameIndex);
            }
        }
    }
    
    public void setFrame(final int frame)
    {
        frameIndex = frame;
        elapsed = 0;
        duration = frameDurations[frame];
    }
    
    public void setup(final float[] frameDurations, final FrameListener listener)
    {
        this.frameDurations = frameDurations;
        this.listener = listener;
    }
}
