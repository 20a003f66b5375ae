/*
 * Runs a dragon-fire animation on a warrior for as long as its HUD reports isDragonRage. The
 * animation is non-looping, so render replays it each time it ends while the state lasts. Once the
 * state ends, the current run plays out and then the effect finishes.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.framework.spine.SpineAnimation;

import javax.microedition.khronos.opengles.GL10;

public class LoopSpineEffect extends WarriorSpineEffect
{
    public static int typeId = EffectPool.createPool();

    public static LoopSpineEffect create()
    {
        LoopSpineEffect emitter = new LoopSpineEffect();
        emitter.poolId = typeId;
        emitter.skeleton = SpineCache.shared.createSpine(SkeletonData.dragonFireSkeleton, false, true);
        emitter.noLoopAnim = emitter.skeleton.getDefaultAnimation();
        emitter.noLoopAnim.setLooping(false);
        return emitter;
    }

    private SpineAnimation noLoopAnim;

    @Override
    public void bindWarrior(RenderableWarrior warrior)
    {
        super.bindWarrior(warrior);
        // A fixed scale, unlike the sibling effects that derive it from warrior size.
        skeleton.setScale(0.9f);
        manager.setShieldEffect(this);
        setAnimation(noLoopAnim);
    }

    @Override
    public void render(GL10 gl, float deltaTime)
    {
        if (manager.isDragonRage())
        {
            // replay the current animation while the state lasts
            if (!animation.advance(deltaTime))
                setAnimation(animation);
        }
        else
        {
            // Runs on each frame of the last run and must precede finish, which nulls manager.
            manager.setShieldEffect(null);
            if (!animation.advance(deltaTime))
            {
                finish();
                return;
            }
        }

        // Reached from both branches, so the final frames after the state ends are still drawn at
        // the warrior's current place.
        skeleton.setPosition(warrior.getPosX(), warrior.getDrawY());
        skeleton.draw(gl, deltaTime);
    }
}
