/*
 * Sprays spark bursts in a column beside a spell weapon's tracker while the tracker is active.
 * bindWeapon places the column 2.5 tiles to one side, depending on whether the owner is flipped.
 * Every 0.1 seconds, render spawns a batch of bursts, each within one tile of the column and
 * between half a tile and 5.5 tiles above gridTop, with a random delay under 0.4 seconds. It
 * finishes once the tracker is finished.
 */
package com.brarotra.fantasyland.war.rendereffect.impact;

import com.brarotra.fantasyland.battle.weapon.spell.SpellWeapon;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.framework.math.MathUtils;

import javax.microedition.khronos.opengles.GL10;

public class SparkShowerEffect extends WeaponRenderEffect {
    private final static int typeId = EffectPool.createPool();

    private float offsetX;
    private float spawnTimer = 0;

    public SparkShowerEffect() {
        poolId = typeId;
    }

    public static void launch(SpellWeapon weapon) {
        SparkShowerEffect effect = (SparkShowerEffect) EffectPool.obtain(typeId);
        if (effect == null) {
            effect = new SparkShowerEffect();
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
                spawnTimer = 0.1f;
                // Each batch has four bursts plus the count that randomIntRange(2, 4) returns.
                int count = 4 + MathUtils.randomIntRange(2, 4);
                // The column follows the tracker, so it is recomputed from the current origin on
                // every batch.
                float centerX = battle.getOriginX() + offsetX;
                for (int i = 0; i < count; ++i) {
                    SparkBurstEffect.spawn(centerX + MathUtils.randomFloatRange(-WarManager.tileWidth, WarManager.tileWidth), MathUtils.randomFloatRange(WarManager.gridTop + WarManager.tileWidth * 0.5f, WarManager.gridTop + 5.5f * WarManager.tileWidth),
                            MathUtils.randomFloat(0.4f), facingLeft);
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
        // A flipped owner puts the column 2.5 tiles to the right of the origin, and an unflipped
        // owner puts it 2.5 tiles to the left.
        offsetX = weapon.getTracker().getOwner().isFlipped() ? WarManager.tileWidth * 2.5f : -WarManager.tileWidth * 2.5f;
    }
}
