/*
 * Rains spark effects over a band of the grid while a spell weapon is active. bindWeapon takes the
 * horizontal range from the unit levels on the side given by !facingLeft and derives the spark
 * attachment level from the weapon id. Every 0.8 seconds, render spawns a batch of five
 * SparkEffects at random points in that range, between half a tile and 4.5 tiles above gridTop,
 * each with a random delay under 0.8 seconds. It finishes once the tracker is finished.
 */
package com.brarotra.fantasyland.war.rendereffect.impact;

import com.brarotra.fantasyland.battle.weapon.spell.SpellWeapon;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.framework.math.MathUtils;

import javax.microedition.khronos.opengles.GL10;

public class FallingSparkEffect extends WeaponRenderEffect {
    private final static int typeId = EffectPool.createPool();

    private int sparkLevel;
    private float spawnTimer = 0;

    private float minX;
    private float maxX;

    public FallingSparkEffect() {
        poolId = typeId;
        minX = WarManager.borderMargin;
        maxX = WarManager.gridRight;
    }

    public static void launch(SpellWeapon weapon) {
        FallingSparkEffect effect = (FallingSparkEffect) EffectPool.obtain(typeId);
        if (effect == null) {
            effect = new FallingSparkEffect();
        }

        effect.bindWeapon(weapon);

        EffectManager.INSTANCE.addForeground(effect);
    }

    @Override
    public void render(GL10 gl, float deltaTime) {
        if (!battle.isFinished()) {
            // spawnTimer starts at 0, so a freshly built instance spawns its first batch on its
            // first frame.
            if (spawnTimer <= 0) {
                spawnTimer = 0.8f;

                for (int i = 0; i < 5; ++i) {
                    SparkEffect.spawn(MathUtils.randomFloatRange(minX, maxX), MathUtils.randomFloatRange(WarManager.gridTop + WarManager.tileWidth * 0.5f, WarManager.gridTop + 4.5f * WarManager.tileWidth),
                            MathUtils.randomFloat(0.8f), sparkLevel);
                }
            }
            else {
                spawnTimer -= deltaTime;
            }
        }
        else {
            finish();
        }
    }

    @Override
    public void bindWeapon(SpellWeapon weapon) {
        super.bindWeapon(weapon);

        float[] bounds = EffectManager.INSTANCE.getWarManager().getItemManager().getUnitLevels(!facingLeft);
        // keep the spawn range at least three tiles wide
        if (bounds[1] - bounds[0] < 3 * WarManager.tileWidth) {
            // Example with a 40-pixel tile: bounds of 100 and 140 give a width of 40, which is
            // below 120. The range is then recentred on 120 and becomes 60 to 180.
            float left = (bounds[1] + bounds[0]) / 2;
            bounds[1] = left + 1.5f * WarManager.tileWidth;
            bounds[0] = left - 1.5f * WarManager.tileWidth;
        }

        // The weapon id minus 35 becomes the attachment index that SparkEffect sets on every bone.
        // For example, id 36 gives index 1.
        sparkLevel = weapon.getWeaponId() - 35;
        minX = bounds[0];
        maxX = bounds[1];
    }
}
