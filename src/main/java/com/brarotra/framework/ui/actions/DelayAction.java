/*
 * Waits for its duration without touching the target, then completes like any timed action.
 */
package com.brarotra.framework.ui.actions;

public class DelayAction extends TimedAction
{
    public DelayAction(final float duration)
    {
        setDuration(duration);
    }
    
    @Override
    protected void applyProgress(float progress)
    {   
    }
}
