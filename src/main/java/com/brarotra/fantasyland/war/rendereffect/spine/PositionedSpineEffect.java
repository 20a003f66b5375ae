/*
 * Builds pooled smoke-puff effects whose rendering is inherited from SpineEffect. setPosition
 * restarts an instance and places it, readying a fresh or recycled one for another play.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectPool;

public class PositionedSpineEffect extends SpineEffect
{
    public static int typeId = EffectPool.createPool();

    public static PositionedSpineEffect create()
    {
        PositionedSpineEffect emitter = new PositionedSpineEffect();
        emitter.poolId = typeId;
        emitter.skeleton = SpineCache.shared.createSpine(SkeletonData.smokePuffSkeleton, false, true);
        emitter.animation = emitter.skeleton.getDefaultAnimation();
        return emitter;
    }

    public void setPosition(float posX, float posY)
    {
        this.restart();
        skeleton.setPosition(posX, posY);
    }
}
