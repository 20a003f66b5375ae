/*
 * Plays a one-shot "die" animation on a copy of a warrior's skeleton, placed at the warrior's
 * world position, and fades the copy's colour over two seconds. It also draws the warrior's live
 * skeleton with additive blending. Once the hero reports dead, that glow fades out at two units
 * per second.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.battle.wrapper.WarriorWrapper;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

public class DeathEffect {
    private Skeleton skeletonState;
    private SpineAnimation dieAnimation;
    private float timer;
    private float fade;
    private WarriorWrapper hero;
    private Skeleton skeleton;

    public DeathEffect(RenderableWarrior warrior) {
        hero = warrior.getWarrior();
        skeleton = warrior.spine;
        // The animation runs on a copy, so the "die" pose never changes the live skeleton that is
        // drawn later in draw.
        skeletonState = warrior.spine.copy();
        skeletonState.setPosition(hero.getWorldX(), warrior.getDrawY());
        dieAnimation = skeletonState.createAnimation("die");
        dieAnimation.setLooping(false);
        dieAnimation.play();
        // timer is also used as the copy's colour value, so after 1.5 s of frames the colour is
        // 0.5, and it stays at 0 from 2 s on.
        timer = 2F;
        fade = 1.0F;
    }

    public void draw(GL10 gl, float elapseTime) {
        timer -= elapseTime;
        if(timer < 0.0F)
            timer = 0.0F;
        dieAnimation.advance(elapseTime);
        if(timer >= 0.0F) {
            skeletonState.setColorAll(timer);
            skeletonState.draw(gl, elapseTime);
        }
        if(hero.isDead()) {
            // fade starts at 1, so the glow takes 0.5 s to reach 0 after death.
            fade -= 2F * elapseTime;
            if(fade <= 0.0F)
                fade = 0.0F;
        }
        if(fade > 0.0F) {
            // Batched sprites are flushed before the blend mode changes, so sprites queued earlier
            // keep the blending they were drawn with.
            Sprite2D.flush(true);
            // Fade values from 0.9 up to 1 are drawn at full colour.
            skeleton.setColorAll(fade < 0.9F ? fade : 1.0F);
            // The standard OpenGL constants used here select additive blending (source alpha,
            // one), and the second call restores normal alpha blending (one, one minus source
            // alpha).
            gl.glBlendFunc(770, 1);
            skeleton.draw(gl, elapseTime);
            Sprite2D.flush(false);
            gl.glBlendFunc(1, 771);
        }
    }

}
