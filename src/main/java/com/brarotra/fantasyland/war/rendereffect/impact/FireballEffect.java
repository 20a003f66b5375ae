/*
 * Draws a looping half-scale spine animation with a fireball particle trail, following a spell
 * weapon's tracker three quarters of a tile below its origin. launch reuses or creates an
 * instance, binds it and adds it to the foreground. bindWeapon plays the animation, flips the
 * skeleton toward the facing side, builds a fresh particle effect, queues the launch sound event
 * and positions both parts so the first frame draws in place. Each frame, render keeps both parts
 * on the tracker. Once the tracker is finished, render finishes the effect, which stops the
 * animation.
 */
package com.brarotra.fantasyland.war.rendereffect.impact;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.battle.weapon.spell.SpellWeapon;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.events.HeroSkillLaunchEvent;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.rendereffect.ParticleEffect;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;

import javax.microedition.khronos.opengles.GL10;

public class FireballEffect extends WeaponRenderEffect {
    public static int typeId = EffectPool.createPool();

    private Skeleton spineSkeleton;
    private SpineAnimation animation;
    private ParticleEffect fireballSprite;

    public FireballEffect() {
        poolId = typeId;
    }

    /**
     * The skeleton and animation are made only for fresh instances, and pooled ones keep theirs.
     */
    private static FireballEffect create() {
        FireballEffect fireball = new FireballEffect();
        fireball.spineSkeleton = SpineCache.shared.createSpine(SkeletonData.witchAuraAnim, false, true);
        fireball.animation = fireball.spineSkeleton.getDefaultAnimation();
        fireball.spineSkeleton.applyScale(0.5f);
        fireball.animation.setLooping(true);
        return fireball;
    }

    public static void launch(SpellWeapon weapon) {
        FireballEffect effect = (FireballEffect) EffectPool.obtain(typeId);
        if (effect == null) {
            effect = create();
        }

        effect.bindWeapon(weapon);
        EffectManager.INSTANCE.addForeground(effect);
    }

    private void updatePosition() {
        final float x = battle.getOriginX();
        final float y = battle.getOriginY() - WarManager.tileWidth * 0.75f;
        fireballSprite.setPosition(x, y, 0, 0);
        spineSkeleton.setPosition(x, y);
    }

    @Override
    public void render(GL10 gl, float deltaTime) {
        if (!battle.isFinished()) {
            updatePosition();
            fireballSprite.update(deltaTime);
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

        // A new particle effect replaces any earlier one on each bind, so a pooled instance starts
        // with a fresh trail.
        fireballSprite = new ParticleEffect(R.array.altas8_fireball_pati, 0.6f, 1.75f * WarManager.tileWidth);
        fireballSprite.reset();
        fireballSprite.setActive(true);

        EventManager.instance.enqueue(new HeroSkillLaunchEvent(R.raw.se_fireball));

        // This has to come after the sprite is created above, because updatePosition uses
        // fireballSprite.
        updatePosition();
    }

    @Override
    public void finish() {
        super.finish();
        animation.stop();
    }
}
