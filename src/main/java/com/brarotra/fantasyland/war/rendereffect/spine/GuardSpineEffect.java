/*
 * Keeps a looping poison animation on a warrior for as long as its HUD reports isStunned. It
 * registers itself in the HUD's frozen-effect slot on bind and clears that slot when the state
 * ends. Neither create nor bindWarrior sets a scale.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.fantasyland.war.WarRenderHelper;

import javax.microedition.khronos.opengles.GL10;

public class GuardSpineEffect extends WarriorSpineEffect
{
    public static int typeId = EffectPool.createPool();

    public static GuardSpineEffect create()
    {
        GuardSpineEffect emitter = new GuardSpineEffect();
        emitter.poolId = typeId;
        emitter.skeleton = SpineCache.shared.createSpine(SkeletonData.poisonSkeleton, false, true);
        emitter.animation = emitter.skeleton.getDefaultAnimation();
        emitter.animation.setLooping(true);
        return emitter;
    }

    @Override
    public void bindWarrior(RenderableWarrior warrior)
    {
        super.bindWarrior(warrior);
        skeleton.setPosition(this.warrior.getPosX(), WarRenderHelper.getMidX(warrior));
        manager.setFrozenEffect(this);
    }

    @Override
    public void render(GL10 gl, float deltaTime)
    {
        if (manager.isStunned())
        {
            // Position is refreshed every frame so the effect follows a moving warrior; advance's
            // result is ignored because the animation loops.
            skeleton.setPosition(warrior.getPosX(), WarRenderHelper.getMidX(warrior));
            animation.advance(deltaTime);
            skeleton.draw(gl, deltaTime);
        }
        else
        {
            // The slot is cleared before finish, since finish nulls manager.
            manager.setFrozenEffect(null);
            finish();
        }
    }
}
