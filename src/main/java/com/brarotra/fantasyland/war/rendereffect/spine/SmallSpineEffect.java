/*
 * Builds pooled prophet-boom effects on the low layer, squashed to 0.85 wide and 0.4 high, with
 * rendering inherited from SpineEffect.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;

public class SmallSpineEffect extends SpineEffect
{
    public static int typeId = EffectPool.createPool();

    public static SmallSpineEffect create()
    {
        SmallSpineEffect emitter = new SmallSpineEffect();
        emitter.poolId = typeId;
        emitter.skeleton = SpineCache.shared.createSpine(SkeletonData.prophetBoomSkeleton, false, true);
        emitter.animation = emitter.skeleton.getDefaultAnimation();
        emitter.setLayer(EffectManager.LAYER_LOW);
        // The scales are set only here, so reuse through setPosition keeps this squashed shape.
        emitter.skeleton.setScaleX(0.85f);
        emitter.skeleton.setScaleY(0.4f);
        return emitter;
    }

    public void setPosition(float posX, float posY)
    {
        this.restart();
        skeleton.setPosition(posX, posY);
    }
}
