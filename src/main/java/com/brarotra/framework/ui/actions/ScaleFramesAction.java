/*
 * Scales the target through a list of factors, one linear step per frame from scales[i] to
 * scales[i+1], so scales needs one more entry than frameDurations.
 */
package com.brarotra.framework.ui.actions;

public class ScaleFramesAction extends FrameAction
{
    private float[] scales;
    private float from;
    private float delta;
    
    @Override
    protected void applyProgress(float progress)
    {
        // Applied before super may move to the next pair, so each step ends exactly at its end
        // factor.
        target.setScale(from + delta * progress);
        super.applyProgress(progress);
    }

    @Override
    public void setFrame(final int frame)
    {
        super.setFrame(frame);
        
        from = scales[frame];
        delta = scales[frame + 1] - from;
    }
    
    public void setup(final float[] scales, final float[] frameDurations)
    {
        setup(scales, frameDurations, null);
    }
    
    public void setup(final float[] scales, final float[] frameDurations, final FrameListener listener)
    {
        this.scales = scales;
        super.setup(frameDurations, listener);
    }
}
