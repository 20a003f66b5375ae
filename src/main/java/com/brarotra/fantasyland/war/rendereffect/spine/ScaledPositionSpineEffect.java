/*
 * Builds pooled spark effects whose size is set for each use, with rendering inherited from
 * SpineEffect.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectPool;

public class ScaledPositionSpineEffect extends SpineEffect
{
    public static int typeId = EffectPool.createPool();

    public static ScaledPositionSpineEffect create()
    {
        ScaledPositionSpineEffect emitter = new ScaledPositionSpineEffect();
        emitter.poolId = typeId;
        emitter.skeleton = SpineCache.shared.createSpine(SkeletonData.sparkSkeleton, false, true);
        emitter.animation = emitter.skeleton.getDefaultAnimation();
        emitter.skeleton.setScale(0.85f);
        return emitter;
    }

    public void setScaledPosition(float x, float y, float scale)
    {
        this.restart();
        // The scale is relative to the 0.85 base rather than to the previous call. A scale of 2
        // therefore gives 1.7 however often the instance is reused.
        skeleton.setScale(0.85f * scale);
        skeleton.setPosition(x, y);
    }
}
