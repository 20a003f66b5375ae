/*
 * Frame action that sets an image index on the target when each frame begins, holding it unchanged
 * for that frame's duration.
 */
package com.brarotra.framework.ui.actions;

public class IntFramesAction extends FrameAction
{
    protected int[] values;
    
    @Override
    public void setFrame(final int frame)
    {
        super.setFrame(frame);
        
        if (target != null)
        {
            // The modulo wraps the index, so with three values frame 4 shows values[1].
            target.setImage(values[frame % values.length]);
        }
    }
    
    public void setup(final int[] values, final float[] frameDurations)
    {
        setup(values, frameDurations, null);
    }
    
    public void setup(final int[] values, final float[] frameDurations, final FrameListener listener)
    {
        this.values = values;

        super.setup(frameDurations, listener);
    }
}
