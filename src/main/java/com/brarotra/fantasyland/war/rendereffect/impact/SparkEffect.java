/*
 * Plays a spark spine animation at a point after a delay, with every bone's attachment chosen by a
 * type index. spawn reuses or creates an instance, sets it up and adds it to the overlay. render
 * waits until lifeTime runs out, then advances and draws until the animation reports that it has
 * ended, and then finishes.
 */
package com.brarotra.fantasyland.war.rendereffect.impact;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffect;
import com.brarotra.framework.spine.Bone;

import javax.microedition.khronos.opengles.GL10;

public class SparkEffect extends SpineEffect {
    private final static int typeId = EffectPool.createPool();
    private float lifeTime;

    /**
     * The skeleton and animation are built once per instance and kept across pool reuse.
     */
    public SparkEffect()
    {
        poolId = typeId;

        skeleton = SpineCache.shared.createSpine(SkeletonData.fireSkeleton, false, true);
        skeleton.applyScale(0.75f);
        animation = skeleton.getDefaultAnimation();
    }

    public static void spawn(float x, float y, float life, int type) {
        SparkEffect effect = (SparkEffect)EffectPool.obtain(typeId);
        if (effect == null) {
            effect = new SparkEffect();
        }

        effect.setup(x, y, life, type);

        EffectManager.INSTANCE.addOverlay(effect);
    }

    @Override
    public void render(GL10 gl, float deltaTime) {
        // A life of 0 or less skips the delay, so the animation starts on the first frame.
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

    public void setup(float x, float y, float life, int type) {
        super.restart();

        skeleton.setPosition(x, y);
        lifeTime = life;

        // type must be a valid attachment index on every bone, and FallingSparkEffect passes its
        // spark level here.
        Bone[] bones = skeleton.updateBones;
        for (Bone bone : bones) {
            bone.setAttachmentIndex(type);
        }
    }
}
