/*
 * Plays a single spark spine animation at a point after an optional delay and then finishes. spawn
 * reuses or creates an instance, places it with setup and adds it to the overlay. render counts
 * lifeTime down without drawing anything. After that, it advances and draws the animation until
 * advance returns false, at which point it finishes.
 */
package com.brarotra.fantasyland.war.rendereffect.impact;

import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffect;

import javax.microedition.khronos.opengles.GL10;

public class SparkBurstEffect extends SpineEffect {
    private final static int typeId = EffectPool.createPool();
    private float lifeTime;

    /**
     * The skeleton and animation are built once per instance and survive pool reuse, so setup only
     * moves and flips the skeleton.
     */
    public SparkBurstEffect()
    {
        poolId = typeId;

        skeleton = SpineCache.shared.createSpine(SkeletonData.fireSkeleton, false, true);
        skeleton.applyScale(0.6f);
        animation = skeleton.getDefaultAnimation();
    }

    public static void spawn(float x, float y, float life, boolean facingLeft) {
        SparkBurstEffect effect = (SparkBurstEffect)EffectPool.obtain(typeId);
        if (effect == null) {
            effect = new SparkBurstEffect();
        }

        effect.setup(x, y, life, facingLeft);

        EffectManager.INSTANCE.addOverlay(effect);
    }

    @Override
    public void render(GL10 gl, float deltaTime) {
        if (lifeTime > 0) {
            lifeTime -= deltaTime;
        }
        else {
            if (!animation.advance(deltaTime)) {
                finish();
            }
            else {
                skeleton.draw(gl, deltaTime);
            }
        }
    }

    public void setup(float x, float y, float life, boolean facingLeft) {
        super.restart();

        skeleton.setPosition(x, y);
        lifeTime = life;

        // Facing left flips the skeleton on x. This is set on every setup, so a pooled instance
        // never keeps an earlier facing.
        skeleton.setFlipX(facingLeft);
    }
}
