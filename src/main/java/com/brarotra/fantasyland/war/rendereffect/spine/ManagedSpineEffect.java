/*
 * Builds pooled boom-explosion effects on the low layer. Delay, position, scale and colour variant
 * come from startColored in ColoredTimedSpineEffect, which also renders them.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;

public class ManagedSpineEffect extends ColoredTimedSpineEffect
{
    public static int typeId = EffectPool.createPool();

    public static ManagedSpineEffect create()
    {
        ManagedSpineEffect emitter = new ManagedSpineEffect();
        emitter.poolId = typeId;
        emitter.skeleton = SpineCache.shared.createSpine(SkeletonData.boomExplosionSkeleton, false, true);
        emitter.animation = emitter.skeleton.getDefaultAnimation();
        emitter.setLayer(EffectManager.LAYER_LOW);
        return emitter;
    }
}
