/*
 * Shows a stone-shell animation on a warrior in born, stay and gone phases, reading the battle
 * warrior's state directly rather than a HUD flag. bindWarrior registers the effect in the HUD's
 * poison-effect slot and starts born. render moves to the looping stay when born ends, then to
 * gone once the warrior leaves the stone state, and finishes when gone ends. It is drawn dimmed at
 * the position taken on bind.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.battle.warriors.Warrior$State;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.framework.spine.SpineAnimation;

import javax.microedition.khronos.opengles.GL10;

public class StoneSpineEffect extends WarriorSpineEffect
{
    public static int typeId = EffectPool.createPool();

    public static StoneSpineEffect create()
    {
        StoneSpineEffect stone = new StoneSpineEffect();
        stone.poolId = typeId;
        stone.skeleton = SpineCache.shared.createSpine(SkeletonData.stoneSkeletonJson, false, true);
        stone.bornAnim = stone.skeleton.createAnimation("born");
        stone.stayAnim = stone.skeleton.createAnimation("stay");
        stone.stayAnim.setLooping(true);
        stone.goneAnim = stone.skeleton.createAnimation("gone");
        return stone;
    }

    private SpineAnimation bornAnim;
    private SpineAnimation stayAnim;
    private SpineAnimation goneAnim;

    @Override
    public void bindWarrior(RenderableWarrior warrior)
    {
        super.bindWarrior(warrior);
        skeleton.setPosition(this.warrior.getPosX(), warrior.getDrawY());
        float rate = (warrior.getWidth());
        skeleton.setScale(SpineEffect.levelScale((int) rate) * 0.8f);
        manager.setPoisonEffect(this);
        // Phases are switched by setting the field and restarting and playing the animation by
        // hand, instead of using setAnimation.
        animation = bornAnim;
        animation.restart(false);
        animation.play();
    }

    @Override
    public void render(GL10 gl, float deltaTime)
    {
        if (warrior.getWarrior().getWarriorState() == Warrior$State.stone)
        {
            if (!animation.advance(deltaTime))
            {
                animation = stayAnim;
                animation.restart(false);
                animation.play();
            }
        }
        else
        {
            // The gone phase lasts several frames, so manager is nulled after the first clearing
            // to make the clearing happen once.
            if (manager != null)
            {
                manager.setPoisonEffect(null);
                manager = null;
            }

            // On the first frame out of the stone state, gone is only started, not advanced, and
            // is drawn at its start.
            if (animation != goneAnim)
            {
                animation = goneAnim;
                animation.restart(false);
                animation.play();
            }
            else
            {
                if (!animation.advance(deltaTime))
                {
                    finish();
                    return;
                }
            }
        }

        // Applied at 0.7 on every draw. The skeleton's position is never updated after bind, so
        // the shell does not follow the warrior.
        skeleton.setColorAll(0.7f);
        skeleton.draw(gl, deltaTime);
    }
}
