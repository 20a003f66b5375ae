/*
 * Draws a spinning skull sprite with a particle trail at a spell weapon's tracker, and plays a
 * flash when the tracker finishes. launch reuses or creates an instance, binds it and adds it to
 * the foreground. bindWeapon sets the weapon and tracker itself rather than through the base
 * class, picks both textures by level from the weapon id and queues one of two launch sounds at
 * random. After the tracker finishes, one frame plays the flash and the next frame calls finish.
 */
package com.brarotra.fantasyland.war.rendereffect.impact;

import com.brarotra.fantasyland.battle.weapon.spell.SpellWeapon;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.events.HeroSkillLaunchEvent;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.rendereffect.ParticleEffect;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffects;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

public class SkullFlyEffect extends WeaponRenderEffect {
    public static int typeId = EffectPool.createPool();

    private static final int[] skullTextures = {
            R.array.altas8_skill_skull,
            R.array.altas8_skill_skulllevel2,
            R.array.altas8_skill_skulllevel3,
    };

    private static final int[] flyTextures = {
            R.array.altas8_flyskull,
            R.array.altas8_flyskulllevel2,
            R.array.altas8_flyskulllevel3,
    };

    private Sprite2D nativeSprite;
    private ParticleEffect fireballSprite;
    private boolean hasExploded;
    private float angle;
    private int level;

    public SkullFlyEffect() {
        poolId = typeId;
    }

    public static void launch(SpellWeapon weapon) {
        SkullFlyEffect effect = (SkullFlyEffect) EffectPool.obtain(typeId);
        if (effect == null) {
            effect = new SkullFlyEffect();
        }

        effect.bindWeapon(weapon);
        EffectManager.INSTANCE.addForeground(effect);
    }

    @Override
    public void render(GL10 gl, float deltaTime) {
        // Position is read before the finished check, so the flash plays at the tracker's final
        // position.
        float x = battle.getOriginX();
        float y = battle.getOriginY();
        if (!battle.isFinished()) {
            fireballSprite.setPosition(x, y, 0, 0);
            fireballSprite.update(deltaTime);
            nativeSprite.setPosition(x, y);
            // two full turns per second
            angle += (float) Math.PI * 4 * deltaTime;
            nativeSprite.setAngle(angle);
            nativeSprite.render(deltaTime);
        }
        else {
            // hasExploded makes the flash play once per bind and delays finish by one frame after
            // it.
            if (!hasExploded) {
                SpineEffects.playFlashAt(x, y, 0.05f, 1f, level);
                hasExploded = true;
            }
            else {
                finish();
            }
        }
    }

    @Override
    public void bindWeapon(SpellWeapon weapon) {
        super.restart();
        this.weapon = weapon;
        this.battle = weapon.getTracker();
        // Example: weapon id 31 gives level 1, which selects the second skull texture and the
        // second trail texture. The level must be 0 to 2 to index both arrays.
        level = weapon.getWeaponId() - 30;

        // A new sprite and particle effect are built on every bind, because both textures depend
        // on the level.
        nativeSprite = new Sprite2D();
        nativeSprite.setTextureId(skullTextures[level]);
        nativeSprite.setSize(WarManager.tileWidth, WarManager.tileWidth);

        fireballSprite = new ParticleEffect(flyTextures[level], 0.6f, 1f * WarManager.tileWidth);
        fireballSprite.reset();
        fireballSprite.setActive(true);

        hasExploded = false;
        // angle and hasExploded are reset so a pooled instance starts unrotated and can flash
        // again.
        angle = 0;
        EventManager.instance.enqueue(new HeroSkillLaunchEvent(MathUtils.randomBoolean() ? R.raw.se_skillfly1 : R.raw.se_skillfly2));
    }
}
