package com.brarotra.fantasyland.items.effects;

import com.brarotra.ndk.mesh.Mesh;

import javax.microedition.khronos.opengles.GL10;

/**
 * Scales a mesh from 1 up to about 1.1 and back, widening x and z half as much as y, then runs the
 * callback given to start.
 */
public class PulseEffect implements Effect {

    private float scale = 1.0f;
    private boolean growing = true;
    private boolean idle = true;

    private Runnable onFinish;

    @Override
    public void apply(Mesh mesh, GL10 gl, float dt) {
        // At 2 per second, each half of the pulse takes about 0.05 seconds.
        float increment = 2.0f * dt;
        if (growing) {
            scale += increment;
            if (scale >= 1.1f)
                growing = false;
        } else {
            scale -= increment;
            if (scale <= 1.0f) {
                // Clamping to 1 leaves the mesh at exactly its rest size when the pulse ends.
                scale = 1;
                growing = true;
                idle = true;

                if (onFinish != null)
                    onFinish.run();
            }
        }
        // Horizontal scale grows half as much: y at 1.1 gives x and z 1.05.
        float xzScale = (scale - 1) * 0.5f + 1;
        mesh.setScale(xzScale, scale, xzScale);
        mesh.render();
    }

    @Override
    public void start(Runnable callback) {
        idle = false;
        growing = true;
        scale = 1;
        onFinish = callback;
    }

    @Override
    public boolean isRunning() {
        return !idle;
    }
}
