/*
 * Interpolates one value between two ends and hands it to the target's setValue; both ends default
 * to zero, so setRange is needed for any change.
 */
package com.brarotra.framework.ui.actions;

public class ScalarAction extends TimedAction
{
    private float from, to, delta;
    
    @Override
    protected void start()
    {
        delta = to - from;
        super.start();
    }
    
    @Override
    protected void applyProgress(float progress)
    {
        target.setValue(from + delta * progress);
    }
    
    public void setRange(final float from, final float to)
    {
        this.from = from;
        this.to = to;
    }
}
