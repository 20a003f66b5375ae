/*
 * Shows a one-shot witch-light animation on a warrior while its HUD reports isSacred, ending when
 * either the state ends or the animation completes. Its height is fixed when it is bound, while
 * its x follows the warrior each frame.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.RenderableWarrior;

import javax.microedition.khronos.opengles.GL10;

public class DelayedSpineEffect extends WarriorSpineEffect
{
    public static int typeId = EffectPool.createPool();

    public static DelayedSpineEffect create()
    {
        DelayedSpineEffect emitter = new DelayedSpineEffect();
        emitter.poolId = typeId;
        emitter.skeleton = SpineCache.shared.createSpine(SkeletonData.witchLightSkeletonJson, false, true);
        emitter.skeleton.setScale(1.1f);
        emitter.animation = emitter.skeleton.getDefaultAnimation();
        emitter.animation.setLooping(false);
        return emitter;
    }

    private float baseY;

    @Override
    public void bindWarrior(RenderableWarrior warrior)
    {
        super.bindWarrior(warrior);
        // Captured once, so the effect stays at the bind-time height even if the warrior's draw y
        // changes later.
        baseY = warrior.getDrawY();
        skeleton.setPosition(this.warrior.getPosX(), baseY);
        float rate = (warrior.getWidth());
        // Overrides the 1.1 from create with half of levelScale of the truncated width.
        skeleton.setScale(SpineEffect.levelScale((int) rate) * 0.5f);
        animation.play();
    }

    @Override
    public void render(GL10 gl, float deltaTime)
    {
        // Both conditions must hold. A false advance means the non-looping animation is done, so
        // finish follows.
        if (warrior.getHud().isSacred() && animation.advance(deltaTime))
        {
            skeleton.setPosition(warrior.getPosX(), baseY);
            skeleton.draw(gl, deltaTime);
        }
        else
            finish();
    }
}
