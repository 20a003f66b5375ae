/*
 * Interpolates four values linearly from one set to another and passes them to the target's
 * setColor each tick. The differences are computed in start, so changes through the setters apply
 * from the next start.
 */
package com.brarotra.framework.ui.actions;

public class RectTweenAction extends TimedAction
{
    private float fromA, fromB, fromC, fromD;
    private float toA, toB, toC, toD;
    private float deltaA, deltaB, deltaC, deltaD;
    
    @Override
    protected void start()
    {
        deltaA = toA - fromA;
        deltaB = toB - fromB;
        deltaC = toC - fromC;
        deltaD = toD - fromD;
        
        super.start();
    }

    @Override
    protected void applyProgress(float progress)
    {
        // Each channel is from plus delta times progress; with from 0 and to 1 everywhere,
        // progress 0.25 sends 0.25 to all four.
        target.setColor(
            fromA + deltaA * progress, 
            fromB + deltaB * progress,
            fromC + deltaC * progress,
            fromD + deltaD * progress
        );
    }

    /**
     * Gives all four channels the same start and end value.
     */
    public void setUniform(final float from, final float to)
    {
        setFromTo(from, from, from, from, to, to, to, to);
    }
    
    /**
     * Leaves the end values as they were, so an earlier setTo still applies.
     */
    public void setFrom(final float fromA, final float fromB, final float fromC, final float fromD)
    {
        this.fromA = fromA; 
        this.fromB = fromB;
        this.fromC = fromC;
        this.fromD = fromD;
    }

    public void setFromTo(final float fromA, final float fromB, final float fromC, final float fromD, 
                        final float toA, final float toB, final float toC, final float toD)
    {
        this.fromA = fromA; 
        this.fromB = fromB;
        this.fromC = fromC;
        this.fromD = fromD;
        this.toA = toA;
        this.toB = toB;
        this.toC = toC;
        this.toD = toD;
    }

    public void setTo(float toA, float toB, float toC, float toD)
    {
        this.toA = toA;
        this.toB = toB;
        this.toC = toC;
        this.toD = toD;
    }
}
