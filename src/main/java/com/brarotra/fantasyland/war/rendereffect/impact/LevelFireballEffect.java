/*
 * Draws a looping spine animation plus a particle trail whose texture and bone attachments depend
 * on the weapon id, following a spell weapon's tracker three quarters of a tile below its origin.
 * launch reuses or creates an instance, binds it and adds it to the foreground. bindWeapon plays
 * the animation, flips the skeleton, rebuilds the particle effect, sets each bone's attachment
 * index to the level, queues the launch sound and positions everything. render follows the tracker
 * and finishes once the tracker is finished.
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
import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;

import javax.microedition.khronos.opengles.GL10;

public class LevelFireballEffect extends WeaponRenderEffect {
    public static int typeId = EffectPool.createPool();

    /**
     * This array is indexed directly by weapon id, and its first and fourth entries use the same
     * texture.
     */
    private static final int[] levelTextures = {
            R.array.altas8_fireball_pati,
            R.array.altas8_fireball_patilevel2,
            R.array.altas8_fireball_patilevel3,
            R.array.altas8_fireball_pati
    };

    private Skeleton spineSkeleton;
    private SpineAnimation animation;
    private ParticleEffect fireballSprite;
    private int level;

    public LevelFireballEffect() {
        poolId = typeId;
    }

    /**
     * Only fresh instances get a skeleton and animation here, and pooled ones keep theirs.
     */
    private static LevelFireballEffect create() {
        LevelFireballEffect fireball = new LevelFireballEffect();
        fireball.spineSkeleton = SpineCache.shared.createSpine(SkeletonData.dragonSkeletonJson, false, true);
        fireball.animation = fireball.spineSkeleton.getDefaultAnimation();
        fireball.animation.setLooping(true);
        return fireball;
    }

    public static void launch(SpellWeapon weapon) {
        LevelFireballEffect effect = (LevelFireballEffect) EffectPool.obtain(typeId);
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

        // The weapon id is taken as the level unchanged. It must therefore lie within
        // levelTextures, 0 to 3, and be a valid attachment index on every bone.
        level = 0 + weapon.getWeaponId();

        animation.play();

        spineSkeleton.setFlipX(!facingLeft);

        fireballSprite = new ParticleEffect(levelTextures[level], 0.6f, 1.75f * WarManager.tileWidth);
        fireballSprite.reset();
        fireballSprite.setActive(true);

        // Every bone shows the attachment at the level index, which matches the particle texture
        // chosen above.
        Bone[] bones = spineSkeleton.updateBones;
        for (Bone bone : bones) {
            bone.setAttachmentIndex(level);
        }

        EventManager.instance.enqueue(new HeroSkillLaunchEvent(R.raw.se_fireball));

        // This runs last because updatePosition uses fireballSprite, which is created above.
        updatePosition();
    }

    @Override
    public void finish() {
        super.finish();
        animation.stop();
    }
}
