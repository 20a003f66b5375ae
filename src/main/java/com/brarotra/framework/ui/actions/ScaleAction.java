package com.brarotra.framework.ui.actions;

/**
 * Scales the target linearly between two factors, by default from 1 to 2; the difference is
 * recomputed at each start, so setRange applies on the next run.
 */
public class ScaleAction extends TimedAction
{
    private float from, to, delta;
    
    public ScaleAction()
    {
        from = 1;
        to = 2;
    }
    
    @Override
    protected void start()
    {
        delta = to - from;
        super.start();
    }
    
    @Override
    protected void applyProgress(float progress)
    {
        target.setScale(from + delta * progress);
    }
    
    public void setRange(final float from, final float to)
    {
        this.from = from;
        this.to = to;
    }
}
