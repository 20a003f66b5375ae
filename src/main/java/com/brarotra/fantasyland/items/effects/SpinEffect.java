package com.brarotra.fantasyland.items.effects;

import com.brarotra.framework.math.MathUtils;
import com.brarotra.ndk.mesh.Mesh;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws a mesh with an oscillating shear that fades linearly to nothing over the fixed duration,
 * then runs the start callback once.
 */
public class SpinEffect implements Effect {

    private final float duration;
    private float remainingTime;
    private float angle, phase;

    private Runnable callback;

    public SpinEffect(float duration) {
        this.duration = duration;
    }

    // Column-major matrix for glMultMatrixf, starting as identity.
    private float[] m = new float[16];

    {
        m[0] = m[5] = m[10] = m[15] = 1;
    }

    @Override
    public void apply(Mesh mesh, GL10 gl, float dt) {
        angle += 9.424778f * dt;
        phase += 3.1415927f * dt;
        // Wrapping keeps both angles bounded, so sine inputs stay precise over long runs.
        angle = MathUtils.wrapTwoPi(angle);
        phase = MathUtils.wrapTwoPi(phase);

        // Amplitude falls linearly from 0.15; with duration 2 and 1 second left it is 0.075.
        float amplitude = 0.15f * (remainingTime / duration);
        // The off-diagonal entries shear the mesh with one shared sine: y adds to x and is
        // subtracted from z, and x and z add to y at half strength.
        m[4] = amplitude * (float) Math.sin(angle);
        m[9] = m[1] = 0.5f * amplitude * (float) Math.sin(angle);
        m[6] = -amplitude * (float) Math.sin(angle);

        // Push and pop confine the shear to this mesh, so later draws keep the previous matrix.
        gl.glPushMatrix();
        mesh.applyGLTransform();
        gl.glMultMatrixf(m, 0);
        mesh.renderWithoutTransform();
        gl.glPopMatrix();

        // Decrementing only while positive means the callback fires once, on the frame the time
        // crosses zero.
        if (remainingTime > 0) {
            remainingTime -= dt;
            if (remainingTime <= 0 && callback != null)
                callback.run();
        }
    }

    @Override
    public void start(Runnable callback) {
        remainingTime = duration;
        angle = phase = 0;
        this.callback = callback;
    }

    @Override
    public boolean isRunning() {
        return remainingTime > 0;
    }
}
