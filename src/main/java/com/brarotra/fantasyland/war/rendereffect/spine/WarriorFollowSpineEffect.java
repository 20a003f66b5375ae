/*
 * Keeps a looping poison animation at 1.1 scale on a warrior while its HUD reports isStoneState,
 * holding the HUD's stone-effect slot from bindWarrior until that state ends. Each frame it is
 * re-placed at the warrior's x and at the height from WarRenderHelper.getMidX.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.fantasyland.war.WarRenderHelper;

import javax.microedition.khronos.opengles.GL10;

public class WarriorFollowSpineEffect extends WarriorSpineEffect
{
    public static int typeId = EffectPool.createPool();

    public static WarriorFollowSpineEffect create()
    {
        WarriorFollowSpineEffect emitter = new WarriorFollowSpineEffect();
        emitter.poolId = typeId;
        emitter.skeleton = SpineCache.shared.createSpine(SkeletonData.poisonSkeleton, false, true);
        emitter.skeleton.setScale(1.1f);
        emitter.animation = emitter.skeleton.getDefaultAnimation();
        emitter.animation.setLooping(true);
        return emitter;
    }

    @Override
    public void bindWarrior(RenderableWarrior warrior)
    {
        super.bindWarrior(warrior);
        skeleton.setPosition(this.warrior.getPosX(), WarRenderHelper.getMidX(warrior));
        manager.setStoneEffect(this);
    }

    @Override
    public void render(GL10 gl, float deltaTime)
    {
        if (manager.isStoneState())
        {
            skeleton.setPosition(warrior.getPosX(), WarRenderHelper.getMidX(warrior));
            // The result is ignored since the animation loops.
            animation.advance(deltaTime);
            skeleton.draw(gl, deltaTime);
        }
        else
        {
            // Must precede finish, which nulls manager.
            manager.setStoneEffect(null);
            finish();
        }
    }
}
