/*
 * Creates a looping fog animation and adds it straight to the high-layer overlay of
 * EffectManager.INSTANCE. create returns nothing, so the caller keeps no reference to it.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.WarManager;

public class WarBannerSpineEffect extends SpineEffect
{
    public static int typeId = EffectPool.createPool();

    public static void create()
    {
        WarBannerSpineEffect emitter = new WarBannerSpineEffect();
        emitter.poolId = typeId;
        emitter.skeleton = SpineCache.shared.createSpine(SkeletonData.fogAnimationJson, false, true);
        emitter.animation = emitter.skeleton.getDefaultAnimation();
        emitter.animation.setLooping(true);
        emitter.restart();
        // Placed at three quarters of the width and half the height; on a 1280 by 720 screen that
        // is (960, 360).
        emitter.skeleton.setPosition(WarManager.screenWidth * 0.75f, WarManager.screenHeight * 0.5f);
        emitter.setLayer(EffectManager.LAYER_HIGH);
        EffectManager.INSTANCE.addOverlay(emitter);
    }
}
