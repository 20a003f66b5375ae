/*
 * Plays an angel-shield aura on a warrior in three phases: a one-shot born animation, then a
 * looping stay animation while the HUD reports isStoned, then a one-shot gone animation once that
 * state stops. The HUD's aura slot holds this effect from bindWarrior until the stoned state ends.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.framework.spine.SpineAnimation;

import javax.microedition.khronos.opengles.GL10;

public class BornStaySpineEffect extends WarriorSpineEffect
{
    public static int typeId = EffectPool.createPool();

    public static BornStaySpineEffect create()
    {
        BornStaySpineEffect emitter = new BornStaySpineEffect();
        emitter.poolId = typeId;
        emitter.skeleton = SpineCache.shared.createSpine(SkeletonData.angelShield, false, true);
        emitter.bornAnim = emitter.skeleton.createAnimation("born");
        emitter.stayAnim = emitter.skeleton.createAnimation("stay");
        emitter.stayAnim.setLooping(true);
        emitter.goneAnim = emitter.skeleton.createAnimation("gone");
        return emitter;
    }

    private SpineAnimation bornAnim;
    private SpineAnimation stayAnim;
    private SpineAnimation goneAnim;

    @Override
    public void bindWarrior(RenderableWarrior warrior)
    {
        super.bindWarrior(warrior);
        // Scale follows area, not width: a 2 by 2 warrior passes 4 to levelScale, and fractions
        // are dropped by the int cast.
        float rate = (warrior.getWidth() * warrior.getHeight());
        skeleton.setScale(SpineEffect.levelScale((int) rate));
        manager.setAuraEffect(this);
        setAnimation(bornAnim);
    }

    @Override
    public void render(GL10 gl, float deltaTime)
    {
        if (manager.isStoned())
        {
            // When born stops advancing, stay takes over; since stay loops, later frames keep it
            // running.
            if (!animation.advance(deltaTime))
                setAnimation(stayAnim);
            skeleton.setPosition(warrior.getPosX(), warrior.getDrawY());
            skeleton.draw(gl, deltaTime);
        }
        else
        {
            // Runs on every frame of the gone phase, and it has to come before finish, which nulls
            // manager.
            manager.setAuraEffect(null);
            // Switching only once keeps gone from being restarted on each frame.
            if (this.animation != goneAnim)
                setAnimation(goneAnim);
            // The effect finishes on the frame gone ends, without drawing that frame.
            if (!animation.advance(deltaTime))
                finish();
            else
            {
                skeleton.setPosition(warrior.getPosX(), warrior.getDrawY());
                skeleton.draw(gl, deltaTime);
            }
        }
    }
}
