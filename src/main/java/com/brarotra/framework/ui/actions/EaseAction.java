/*
 * Wraps another timed action and reshapes its progress: the wrapper keeps the clock, using the
 * inner duration, and passes an eased progress to the inner applyProgress. The inner action is
 * never registered or updated itself, so setAction must come before setTarget or run.
 */
package com.brarotra.framework.ui.actions;

import com.brarotra.framework.ui.UiEvent;

public class EaseAction extends TimedAction
{
    public enum EaseType
    {
        SlowToFast,
        FastToSlow,
        SFFS,   // slow, fast, fast, slow
    }
    
    private TimedAction inner;
    private EaseType easeType;
    private float exponent;
    
    public EaseAction(final EaseType easeType, final float exponent)
    {
        this.easeType = easeType;
        this.exponent = exponent;
    }
    
    @Override
    protected void start()
    {
        // The inner action starts first so its cached values are ready before super.start applies
        // progress 0 through it.
        inner.start();
        super.start();
    }
    
    @Override
    protected void applyProgress(float progress)
    {
        // With exponent 2, SlowToFast maps 0.5 to 0.25, FastToSlow maps 0.5 to about 0.707, and
        // SFFS maps 0.25 to 0.125 and 0.75 to 0.875, mirroring the curve around the midpoint.
        switch (easeType)
        {
        case SlowToFast:
            progress = (float)Math.pow(progress, exponent);
            break;
        case FastToSlow:
            progress = (float)Math.pow(progress, 1 / exponent);
            break;
        case SFFS:
            final float t = progress * 2;
            if (t < 1)
            {
                progress = (float)(0.5 * Math.pow(t, exponent));
            }
            else
            {
                progress = (float)(1.0 - 0.5 * Math.pow(2 - t, exponent));
            }
            break;
        }
        inner.applyProgress(progress);
    }
    
    public void setAction(final TimedAction action)
    {
        inner = action;
        // Duration is copied once; changing the inner duration later does not change this wrapper.
        duration = inner.duration;
    }

    @Override
    public void setTarget(UiEvent target)
    {
        super.setTarget(target);
        inner.setTarget(target);
    }
}
