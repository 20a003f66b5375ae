/*
 * Plays a stone-explosion effect after a delay at a given spot and scale. startTimed sets it up,
 * and render waits out the delay before handing frames to SpineEffect.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;

import javax.microedition.khronos.opengles.GL10;

public class TimedSpineEffect extends SpineEffect
{
    public static int typeId = EffectPool.createPool();

    public static TimedSpineEffect create()
    {
        TimedSpineEffect emitter = new TimedSpineEffect();
        emitter.poolId = typeId;
        emitter.skeleton = SpineCache.shared.createSpine(SkeletonData.explosionStoneSkeleton, false, true);
        emitter.animation = emitter.skeleton.getDefaultAnimation();
        emitter.setLayer(EffectManager.LAYER_LOW);
        return emitter;
    }

    // delay left before the animation is rendered
    protected float remaining;

    public void startTimed(float x, float y, float duration, float scale)
    {
        restart();
        skeleton.setPosition(x, y);
        skeleton.setScale(scale);
        this.remaining = duration;
    }

    @Override
    public void render(GL10 gl, float deltaTime)
    {
        // Waiting frames are not passed to the animation. A duration of 0 or less renders from the
        // first call, while 0.25 with 0.1 s frames starts on the fourth call.
        if (remaining > 0)
            this.remaining -= deltaTime;
        else
            super.render(gl, deltaTime);
    }
}
