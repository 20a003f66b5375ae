/*
 * Plays a shield animation once at a fixed spot at 1.3 scale, finishing when the animation stops
 * advancing.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectPool;

import javax.microedition.khronos.opengles.GL10;

public class ScaledSpineEffect extends SpineEffect
{
    public static int typeId = EffectPool.createPool();

    public static ScaledSpineEffect create()
    {
        ScaledSpineEffect emitter = new ScaledSpineEffect();
        emitter.poolId = typeId;
        emitter.skeleton = SpineCache.shared.createSpine(SkeletonData.shieldAnimJson, false, true);
        emitter.animation = emitter.skeleton.getDefaultAnimation();
        emitter.skeleton.setScale(1.3f);
        return emitter;
    }

    public void setPosition(float x, float y)
    {
        this.restart();
        skeleton.setPosition(x, y);
    }

    @Override
    public void render(GL10 gl, float deltaTime)
    {
        // The position from setPosition is never refreshed here, so the effect stays put; the
        // frame on which advance returns false is not drawn.
        if (animation.advance(deltaTime))
            skeleton.draw(gl, deltaTime);
        else
            finish();
    }
}
