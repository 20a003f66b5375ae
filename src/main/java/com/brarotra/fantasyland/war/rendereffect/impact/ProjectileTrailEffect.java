/*
 * Draws a projectile sprite and an optional particle trail at a trajectory weapon's tracker
 * position, and fades the sprite out on the weapon's last bounce. obtain returns a pooled or new
 * instance, and setup then binds it. setup builds the particle effect only when the config names a
 * particle image, builds the sprite only when projectileId is non-zero, and derives the vertical
 * offset from the weapon data. render moves both parts each frame and finishes when the tracker is
 * finished. finish drops both parts.
 */
package com.brarotra.fantasyland.war.rendereffect.impact;

import com.brarotra.fantasyland.battle.wrapper.WeaponWrapper;
import com.brarotra.fantasyland.battle.weapon.projectile.TrajectoryWeapon;
import com.brarotra.fantasyland.configs.war.WarEffectConfig;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.effect.RenderEffect;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.rendereffect.ParticleEffect;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffects;
import com.brarotra.ndk.graphics.Sprite2D;
import com.brarotra.ndk.graphics.SpriteRects;

import javax.microedition.khronos.opengles.GL10;

public class ProjectileTrailEffect extends RenderEffect {
    public static int typeId = EffectPool.createPool();

    protected Sprite2D nativeSprite;
    protected ParticleEffect fireSprite;
    protected float x;
    protected float y;
    protected float z;
    protected boolean flip;

    private WeaponWrapper battle;
    private TrajectoryWeapon weapon;

    private float offset;
    protected float scale = 1;

    public ProjectileTrailEffect() {
        poolId = typeId;
    }

    public static ProjectileTrailEffect obtain() {

        ProjectileTrailEffect effect = (ProjectileTrailEffect) EffectPool.obtain(typeId);

        if (effect == null) {
            effect = new ProjectileTrailEffect();
        }

        return effect;

    }

    public void setup(WeaponWrapper battle, WarEffectConfig effectConfig, int projectileId, float scaleX) {
        super.restart();
        flip = battle.getOwner().isFlipped();
        this.battle = battle;
        // The cast requires the tracker's weapon to be a TrajectoryWeapon, and any other weapon
        // type throws ClassCastException here.
        weapon = (TrajectoryWeapon) this.battle.getWeapon();

        // finish sets both sprites to null, so a reused instance draws only what this setup
        // creates.
        if (effectConfig.particleImage != 0) {
            fireSprite = new ParticleEffect(effectConfig.particleImage, effectConfig.particleLife, effectConfig.width);
            fireSprite.reset();
            fireSprite.setActive(true);
        }

        if (projectileId != 0) {
            nativeSprite = new Sprite2D();
            nativeSprite.setTextureId(projectileId);
            nativeSprite.setScale(scaleX);

            if (!flip) {
                nativeSprite.setMappingType(SpriteRects.INVERSE_X);
            }
            else {
                nativeSprite.setMappingType(SpriteRects.NO_INVERSE);
            }
        }

        scale = 1;

        // Example: offsetY 1.5 with a 40-pixel tile gives 60 minus 40, so the trail sits 20 pixels
        // above the origin.
        offset = weapon.getWeaponData().offsetY * WarManager.tileWidth - WarManager.tileWidth;
    }

    @Override
    public void render(GL10 gl, float deltaTime) {
        // During the last bounce, scale drops by 1.3 per second and is used as the sprite's alpha,
        // so it reaches zero after about 0.77 seconds. The particle trail is dropped on the first
        // such frame.
        if (weapon.isLastBounce()) {
            scale -= 1.3f * deltaTime;
            if (nativeSprite != null) {
                nativeSprite.setAlpha(scale);
            }
            fireSprite = null;
        }

        // Position is updated before the finished check, so finish can use the tracker's final
        // position.
        this.x = battle.getOriginX();
        this.y = battle.getOriginY() + offset;
        // getDelay is passed through as the sprite's z value.
        this.z = battle.getDelay();

        if (battle.isFinished()) {
            finish();
            return;
        }

        if (fireSprite != null) {
            fireSprite.setPosition(x, y, 0f, 0f);
            fireSprite.update(deltaTime);
        }
        if (nativeSprite != null) {
            nativeSprite.setPositionZ(x, y, z);
            nativeSprite.render(deltaTime);
        }
    }

    @Override
    public void finish() {
        super.finish();
        fireSprite = null;
        nativeSprite = null;

        // Only weapon id 19 plays a spark, and it plays at the last position that render recorded.
        if (weapon.getWeaponId() == 19) {
            SpineEffects.playSparkAt(x, y);
        }
    }
}
