/*
 * Shows a levelled fireball, made of a non-looping spine animation and a particle trail, that
 * follows a spell weapon's tracker and bursts into an explosion when the tracker finishes. launch
 * reuses or creates an instance and calls bindWeapon. bindWeapon picks the level from the weapon
 * id, restarts the animation, rebuilds the particle effect, sets every bone's attachment to the
 * level and adds the effect to the overlay list. render draws while the tracker runs. After the
 * tracker finishes, one frame plays the explosion and the next frame calls finish.
 */
package com.brarotra.fantasyland.war.rendereffect.impact;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.battle.weapon.spell.SpellWeapon;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.rendereffect.ParticleEffect;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffects;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;

import javax.microedition.khronos.opengles.GL10;

public class FireballBurstEffect extends WeaponRenderEffect {
    public static int typeId = EffectPool.createPool();

    /**
     * Indexed by weapon id minus 10; higher ids use the last entry.
     */
    private static final int[] levelTextures = {
            R.array.altas8_fireball_pati,
            R.array.altas8_fireball_patilevel2,
            R.array.altas8_fireball_patilevel3,
    };

    private Skeleton spineSkeleton;
    private SpineAnimation animation;
    private ParticleEffect fireballSprite;
    private boolean hasSpawned;
    private int level;

    public FireballBurstEffect() {
        poolId = typeId;
    }

    /**
     * Only fresh instances get a skeleton here, and pooled instances keep theirs between launches.
     */
    private static FireballBurstEffect create() {
        FireballBurstEffect fireball = new FireballBurstEffect();
        fireball.spineSkeleton = SpineCache.shared.createSpine(SkeletonData.dragonSkeletonJson, false, true);
        fireball.animation = fireball.spineSkeleton.getDefaultAnimation();
        fireball.animation.setLooping(false);
        fireball.spineSkeleton.applyScale(1.2f);
        return fireball;
    }

    public static void launch(SpellWeapon weapon) {
        FireballBurstEffect effect = (FireballBurstEffect) EffectPool.obtain(typeId);
        if (effect == null) {
            effect = create();
        }

        effect.bindWeapon(weapon);
    }

    private void updatePosition() {
        final float x = battle.getOriginX();
        final float y = battle.getOriginY();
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
            // hasSpawned makes the explosion play once per bind and delays finish by one frame
            // after it.
            if (!hasSpawned) {
                // The fifth argument rises by 0.1 per level, from 0.55 at level 0 to 0.75 at level
                // 2.
                SpineEffects.playExploreAt(battle.getOriginX(), battle.getOriginY(), 0.05f, 0.55f + level * 0.1f, level);
                hasSpawned = true;
            }
            else {
                finish();
            }
        }
    }

    @Override
    public void bindWeapon(SpellWeapon weapon) {

        super.bindWeapon(weapon);

        // Example: weapon id 11 gives level 1, and id 14 gives 4, which is clamped to 2, the last
        // texture entry.
        level = Math.min(weapon.getWeaponId() - 10, levelTextures.length - 1);

        // Restarting first matters because the animation does not loop, so a reused instance would
        // otherwise resume from where its last run ended.
        animation.restart(false);
        animation.play();

        float time = facingLeft ? (float) Math.PI / 3 : (float) Math.PI * 2 / 3;
        spineSkeleton.setTime(time);

        // A new particle effect is built on every bind because its texture depends on the level
        // chosen above.
        fireballSprite = new ParticleEffect(levelTextures[level], 0.6f, 1f * WarManager.tileWidth);
        fireballSprite.reset();
        fireballSprite.setActive(true);
        hasSpawned = false;

        Bone[] bones = spineSkeleton.updateBones;
        for (Bone bone : bones) {
            bone.setAttachmentIndex(level);
        }

        // This runs after the sprite is created, because updatePosition moves both the sprite and
        // the skeleton.
        updatePosition();

        EffectManager.INSTANCE.addOverlay(this);
    }

    @Override
    public void finish() {
        super.finish();
        animation.stop();
    }
}
