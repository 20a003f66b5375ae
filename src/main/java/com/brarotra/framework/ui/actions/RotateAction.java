/*
 * Turns the target's angle linearly between two values, by default from 0 to 2π.
 */
package com.brarotra.framework.ui.actions;

public class RotateAction extends TimedAction
{
    private float from, to, delta;
    
    public RotateAction()
    {
        from = 0;
        to = 2 * (float)Math.PI;
    }
    
    @Override
    protected void start()
    {
        // Recomputed at start, so setRange applies from the next run.
        delta = to - from;
        super.start();
    }
    
    @Override
    protected void applyProgress(float progress)
    {
        target.setAngle(from + delta * progress);
    }
    
    public void setRange(final float from, final float to)
    {
        this.from = from;
        this.to = to;
    }
}
