/*
 * Draws a four-frame wind animation on the foreground effect layer. launch takes an instance from
 * the effect pool or makes a new one, binds it to a spell weapon and adds it to EffectManager.
 * Each render call then steps the frame every 0.08 seconds and draws the sprite at the battle's
 * origin, until battle.isFinished() is true, at which point it calls finish.
 */
package com.brarotra.fantasyland.war.rendereffect.impact;

import com.brarotra.fantasyland.battle.weapon.spell.SpellWeapon;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

/**
 * A whirling wind sprite that follows the weapon tracker, cycling its four frames, until the
 * tracker reports ready.
 */
public class WindEffect extends WeaponRenderEffect {
    /**
     * Created once when the class loads; each instance stores it as poolId, and launch obtains
     * instances from this pool.
     */
    public static int typeId = EffectPool.createPool();

    /**
     * Listed one by one, because wind3 does not follow wind2 in id order.
     */
    private static final int[] windTextures = {
            R.array.altas22_wind0,
            R.array.altas22_wind1,
            R.array.altas22_wind2,
            R.array.altas22_wind3,
    };

    private static final float frameTime = 0.08f;

    private Sprite2D nativeSprite;
    private float frameTimer;
    private int frame;

    public WindEffect() {
        poolId = typeId;
    }

    public static void launch(SpellWeapon weapon) {
        WindEffect effect = (WindEffect) EffectPool.obtain(typeId);
        if (effect == null) {
            effect = new WindEffect();
        }

        effect.bindWeapon(weapon);
        EffectManager.INSTANCE.addForeground(effect);
    }

    @Override
    public void render(GL10 gl, float deltaTime) {
        if (!battle.isFinished()) {
            frameTimer += deltaTime;
            // Subtracting instead of zeroing keeps the overshoot: with 0.05 s steps the timer
            // reads 0.05, then 0.10, so the frame advances and 0.02 carries over. At most one
            // frame advances per call, and the modulo wraps frame 3 back to 0.
            if (frameTimer >= frameTime) {
                frameTimer -= frameTime;
                frame = (frame + 1) % windTextures.length;
                nativeSprite.setTextureId(windTextures[frame]);
            }
            nativeSprite.setPosition(battle.getOriginX(), battle.getOriginY());
            nativeSprite.render(deltaTime);
        }
        else {
            finish();
        }
    }

    @Override
    public void bindWeapon(SpellWeapon weapon) {
        super.bindWeapon(weapon);

        // Pooled instances start again from the first frame.
        frame = 0;
        frameTimer = 0;

        // Each bind makes a new square sprite, two tile widths on a side, that faces left or right
        // according to facingLeft.
        nativeSprite = new Sprite2D();
        nativeSprite.setTextureId(windTextures[frame]);
        nativeSprite.setSize(WarManager.tileWidth * 2, WarManager.tileWidth * 2);
        nativeSprite.setFacing(facingLeft ? Sprite2D.FACE_LEFT : Sprite2D.FACE_RIGHT);
    }
}
