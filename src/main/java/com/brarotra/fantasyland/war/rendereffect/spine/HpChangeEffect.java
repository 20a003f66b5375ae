/*
 * Plays an hp-bar animation once at a warrior's bottom edge, in one of two attachment variants
 * chosen by side, and finishes when the animation ends. Unlike the other warrior effects it
 * registers in no HUD slot, so only the animation's length ends it.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.framework.spine.Bone;

import javax.microedition.khronos.opengles.GL10;

public class HpChangeEffect extends WarriorSpineEffect
{
    public static int typeId = EffectPool.createPool();

    public static HpChangeEffect create()
    {
        HpChangeEffect emitter = new HpChangeEffect();
        emitter.poolId = typeId;
        emitter.skeleton = SpineCache.shared.createSpine(SkeletonData.hpBar, false, true);
        emitter.animation = emitter.skeleton.getDefaultAnimation();
        return emitter;
    }

    /**
     * Binds as bindWarrior does, then picks the attachment: a blue warrior sets index 1 on every
     * bone and any other sets 0. It must run before render, which reads warrior.
     */
    public void setWarriorFlag(RenderableWarrior warrior, boolean isBlue)
    {
        super.bindWarrior(warrior);
        skeleton.setPosition(this.warrior.getPosX(), warrior.getBottom());
        int attackIndex = isBlue ? 1 : 0;

        for (Bone bone : skeleton.bones)
            bone.setAttachmentIndex(attackIndex);
    }

    @Override
    public void render(GL10 gl, float deltaTime)
    {
        if (animation.advance(deltaTime))
        {
            skeleton.setPosition(warrior.getPosX(), warrior.getBottom());
            skeleton.draw(gl, deltaTime);
        }
        else
            finish();
    }
}
