/*
 * Overlays a looping spark animation on one warrior while that warrior's HUD reports isFainted,
 * then removes itself. create builds a pooled instance. bindWarrior attaches it to a warrior and
 * registers it in the HUD's angel-effect slot. render redraws it each frame at the warrior's
 * current spot until the state ends.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.fantasyland.war.WarRenderHelper;

import javax.microedition.khronos.opengles.GL10;

public class AttackSpineEffect extends WarriorSpineEffect
{
    public static int typeId = EffectPool.createPool();

    public static AttackSpineEffect create()
    {
        AttackSpineEffect emitter = new AttackSpineEffect();
        emitter.poolId = typeId;
        emitter.skeleton = SpineCache.shared.createSpine(SkeletonData.spellSparkSkeleton, false, true);
        emitter.skeleton.setScale(0.85f);
        emitter.animation = emitter.skeleton.getDefaultAnimation();
        emitter.animation.setLooping(true);
        return emitter;
    }

    @Override
    public void bindWarrior(RenderableWarrior warrior)
    {
        super.bindWarrior(warrior);
        // The 0.85 scale from create is replaced here by one derived from the warrior's width.
        skeleton.setPosition(this.warrior.getPosX(), WarRenderHelper.getLeftEdge(warrior));
        // The width is truncated by the int cast below, so a width of 2.7 passes 2 to levelScale.
        float rate = (warrior.getWidth());
        skeleton.setScale(SpineEffect.levelScale((int) rate));
        manager.setAngelEffect(this);
    }

    @Override
    public void render(GL10 gl, float deltaTime)
    {
        if (manager.isFainted())
        {
            skeleton.setPosition(warrior.getPosX(), WarRenderHelper.getLeftEdge(warrior));
            animation.advance(deltaTime);
            skeleton.draw(gl, deltaTime);
        }
        else
        {
            // The slot is cleared before finish because finish nulls manager; with the two swapped
            // this line would hit a null reference.
            manager.setAngelEffect(null);
            finish();
        }
    }
}
