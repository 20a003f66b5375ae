package com.brarotra.fantasyland.items;

import com.brarotra.framework.math.MathUtils;

import javax.microedition.khronos.opengles.GL10;

public class WobbleEffect
{
    private boolean active;
    private float timeLeft;
    private float phaseX;
    private float phaseY;
    
    /**
     * Must be paired with restore() in the same frame, because apply pushes a matrix only while
     * timeLeft is above zero.
     */
    public void apply(GL10 gl, float deltaTime)
    {
        if (timeLeft > 0)
        {
            // Decrease time left and advance the wobble phases
            timeLeft -= deltaTime;
            final float FREQ_X = (float) Math.PI * 3;
            phaseX += FREQ_X * deltaTime;
            final float FREQ_Y = 3.1415927f;
            phaseY += FREQ_Y * deltaTime;
            phaseX = MathUtils.wrapTwoPi(phaseX);
            phaseY = MathUtils.wrapTwoPi(phaseY);
            
            // Compute current amplitude factor based on remaining time
            final float WOBBLE_DURATION = 0.6f;
            final float MAX_WOBBLE_AMOUNT = 0.08f;
            // Amplitude shrinks linearly with the remaining time; timeLeft 0.3 gives 0.5 * 0.08 =
            // 0.04.
            final float pulseFactor = timeLeft / WOBBLE_DURATION;
            final float amplitude = pulseFactor * MAX_WOBBLE_AMOUNT;
            
            // Compute shear offsets
            final float OFFSET_RATIO_X = 0.5f;
            final float offsetX = amplitude * (float)Math.sin(phaseX);
            // The vertical offset follows phaseY, so the two phases shape the shear independently.
            final float offsetY = OFFSET_RATIO_X * amplitude * (float)Math.sin(phaseY);
            
            // Set the matrix
            matrix[1] = offsetY;
            matrix[9] = offsetY;
            matrix[4] = offsetX;
            matrix[6] = -offsetX;

            gl.glPushMatrix();
            // Multiply the current matrix by the supplied matrix
            gl.glMultMatrixf(matrix, 0);
            // Tells restore() that a push happened, so it pops exactly once.
            active = true;
        }
    }
    
    public void restore(GL10 gl, float deltaTime)
    {
        if (active)
        {
            gl.glPopMatrix();
            active = false;
        }
    }

    private float[] matrix = new float[] {
        1, 0, 0, 0,
        0, 1, 0, 0,
        0, 0, 1, 0,
        0, 0, 0, 1,
    };
}
