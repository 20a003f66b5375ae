/*
 * Base for clock-driven actions: update adds delta to elapsed, clamps it to duration and passes
 * elapsed / duration to applyProgress, then fires the callback and stops once the duration is
 * reached. Duration defaults to 1.
 */
package com.brarotra.framework.ui.actions;

abstract public class TimedAction extends Action
{
    protected float duration;
    
    public TimedAction()
    {
        duration = 1;
    }
    
    @Override
    protected void start()
    {
        super.start();
        // Applying progress 0 puts the target in its initial state before the first tick.
        applyProgress(0);
    }
    
    abstract protected void applyProgress(float progress);
    
    @Override
    public void update(final float delta)
    {
        if (!status.equals(Status.Running))
        {
            return;
        }
        
        elapsed += delta;
        // With duration 1, elapsed 0.9 and delta 0.3, elapsed is clamped to 1, so progress is
        // exactly 1, not 1.2.
        if (elapsed >= duration)
        {
            elapsed = duration;
        }
        applyProgress(elapsed / duration);
        // Elapsed is read again after applyProgress, so a frame action that zeroed it there keeps
        // running.
        if (elapsed >= duration)
        {
            if (callback != null)
            {
                callback.onComplete(target);
            }
            reset();
        }
    }
    
    public void setDuration(final float duration)
    {
        this.duration = duration;
    }
}
