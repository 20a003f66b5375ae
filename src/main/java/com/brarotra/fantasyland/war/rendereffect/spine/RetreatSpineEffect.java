/*
 * Keeps a looping weak animation on a warrior while its HUD reports isBurning, holding the HUD's
 * burn-effect slot from bindWarrior until that state ends. Its height comes from
 * WarRenderHelper.getMidX and its scale from the warrior's width.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.fantasyland.war.WarRenderHelper;

import javax.microedition.khronos.opengles.GL10;

public class RetreatSpineEffect extends WarriorSpineEffect
{
    public static int typeId = EffectPool.createPool();

    public static RetreatSpineEffect create()
    {
        RetreatSpineEffect emitter = new RetreatSpineEffect();
        emitter.poolId = typeId;
        emitter.skeleton = SpineCache.shared.createSpine(SkeletonData.weakAnimationJson, false, true);
        emitter.animation = emitter.skeleton.getDefaultAnimation();
        emitter.animation.setLooping(true);
        return emitter;
    }

    @Override
    public void bindWarrior(RenderableWarrior warrior)
    {
        super.bindWarrior(warrior);
        skeleton.setPosition(this.warrior.getPosX(), WarRenderHelper.getMidX(warrior));
        float rate = (warrior.getWidth());
        // Half of levelScale of the truncated width; a width of 3.6 passes 3.
        skeleton.setScale(SpineEffect.levelScale((int) rate) * 0.5f);
        manager.setBurnEffect(this);
        animation.play();
    }

    @Override
    public void render(GL10 gl, float deltaTime)
    {
        if (manager.isBurning())
        {
            // The result is ignored because the animation loops.
            animation.advance(deltaTime);
            skeleton.setPosition(warrior.getPosX(), WarRenderHelper.getMidX(warrior));
            skeleton.draw(gl, deltaTime);
        }
        else
        {
            // Must precede finish, which nulls manager.
            manager.setBurnEffect(null);
            finish();
        }
    }
}
