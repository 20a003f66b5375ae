/*
 * Animates four color components through keyframes, interpolating linearly from frames[i] to
 * frames[i+1] during frame i, so frames needs one entry more than frameDurations. A plain float
 * array can be given instead, and each value becomes a frame with four equal components.
 */
package com.brarotra.framework.ui.actions;

public class Vector4FramesAction extends FrameAction
{
    private float[][] frames;
    private float[] from;
    private float[] to;
    
    private float[][] expand(final float[] values)
    {
        // For example {0, 1} becomes {{0,0,0,0}, {1,1,1,1}}, a uniform fade.
        final float[][] expanded = new float[values.length][];
        for (int i = 0; i < expanded.length; ++i)
        {
            final float[] frame = new float[4];
            for (int j = 0; j < frame.length; ++j)
            {
                frame[j] = values[i];
            }
            expanded[i] = frame;
        }
        return expanded;
    }
    
    @Override
    protected void applyProgress(float progress)
    {
        // Each component is computed from the current pair on every tick, with no cached
        // difference.
        target.setColor(
                from[0] + (to[0] - from[0]) * progress,
                from[1] + (to[1] - from[1]) * progress,
                from[2] + (to[2] - from[2]) * progress,
                from[3] + (to[3] - from[3]) * progress
                );
        super.applyProgress(progress);
    }

    @Override
    public void setFrame(final int frame)
    {
        super.setFrame(frame);
        
        from = frames[frame];
        // Both rows are referenced, not copied, so changes to the caller's arrays show up here.
        to = frames[frame + 1];
    }
    
    public void setup(final float[] scales, final float[] frameDurations)
    {
        setup(scales, frameDurations, null);
    }
    
    public void setup(final float[] scales, final float[] frameDurations, final FrameListener listener)
    {
        setup(expand(scales), frameDurations, listener);
    }
    
    public void setup(final float[][] frameColors, final float[] frameDurations)
    {
        setup(frameColors, frameDurations, null);
    }
    
    public void setup(final float[][] frameColors, final float[] frameDurations, final FrameListener listener)
    {
        this.frames = frameColors;
        super.setup(frameDurations, listener);
    }
}
