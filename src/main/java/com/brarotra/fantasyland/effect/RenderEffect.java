/*
 * Base of every drawable effect. It holds the layer EffectList sorts by, the pool id EffectPool
 * recycles into and the finished flag EffectList checks after each render.
 */
package com.brarotra.fantasyland.effect;

import javax.microedition.khronos.opengles.GL10;

public abstract class RenderEffect {
    /**
     * Defaults to -1; recycling requires an id from createPool.
     */
    protected int poolId = -1;
    protected int layer;
    protected boolean finished;

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public abstract void render(GL10 gl, float deltaTime);

    public int getPoolId() {
        return poolId;
    }

    public int getLayer() {
        return layer;
    }

    public void restart() {
        finished = false;
    }

    public void finish() {
        finished = true;
    }

    /**
     * Defaults to true, so finished effects return to their pool.
     */
    public boolean isRecyclable() {
        return true;
    }

    public boolean isFinished() {
        return finished;
    }
}
