/*
 * Draws a looping, scaled-down spine animation that follows a spell weapon's tracker until the
 * tracker reports it is finished. launch reuses a pooled instance or builds one with create, then
 * binds it to the weapon and adds it to the foreground. bindWeapon needs the skeleton and
 * animation to exist already, because it plays the animation, flips the skeleton and positions it.
 * Each frame, render repositions, advances and draws the skeleton. Once the battle ends, render
 * calls finish, which also stops the animation.
 */
package com.brarotra.fantasyland.war.rendereffect.impact;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.battle.weapon.spell.SpellWeapon;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;

import javax.microedition.khronos.opengles.GL10;

public class BlastEffect extends WeaponRenderEffect {
    public static int typeId = EffectPool.createPool();

    private Skeleton spineSkeleton;
    private SpineAnimation animation;

    public BlastEffect() {
        poolId = typeId;
    }

    /**
     * Only fresh instances pass through here, and pooled instances keep the skeleton and animation
     * that an earlier create set up.
     */
    private static BlastEffect create() {
        BlastEffect fireball = new BlastEffect();
        fireball.spineSkeleton = SpineCache.shared.createSpine(SkeletonData.wolfHuanAnimJson, false, true);
        fireball.animation = fireball.spineSkeleton.getDefaultAnimation();
        fireball.spineSkeleton.applyScale(0.7f);
        fireball.animation.setLooping(true);
        return fireball;
    }

    public static void launch(SpellWeapon weapon) {
        BlastEffect effect = (BlastEffect) EffectPool.obtain(typeId);
        if (effect == null) {
            effect = create();
        }

        effect.bindWeapon(weapon);
        EffectManager.INSTANCE.addForeground(effect);
    }

    private void updatePosition() {
        final float x = battle.getOriginX();
        // The skeleton sits three quarters of a tile below the tracker's origin, for example 30
        // pixels below it with a 40-pixel tile.
        final float y = battle.getOriginY() - WarManager.tileWidth * 0.75f;
        spineSkeleton.setPosition(x, y);
    }

    @Override
    public void render(GL10 gl, float deltaTime) {
        if (!battle.isFinished()) {
            updatePosition();
            animation.advance(deltaTime);
            spineSkeleton.draw(gl, deltaTime);
        }
        else {
            finish();
        }
    }

    @Override
    public void bindWeapon(SpellWeapon weapon) {

        super.bindWeapon(weapon);

        animation.play();

        spineSkeleton.setFlipX(!facingLeft);

        updatePosition();
    }

    @Override
    public void finish() {
        super.finish();
        animation.stop();
    }
}
