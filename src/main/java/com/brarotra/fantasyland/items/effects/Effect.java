/*
 * Per-frame mesh rendering hook that is started with a completion callback and reports whether it
 * is running.
 */
package com.brarotra.fantasyland.items.effects;

import com.brarotra.ndk.mesh.Mesh;

import javax.microedition.khronos.opengles.GL10;

public interface Effect {

    void apply(Mesh mesh, GL10 gl, float dt);

    void start(Runnable callback);

    boolean isRunning();
}
