/*
 * Pooled looping arrow animation that plays at a given position and scale and finishes itself once
 * render calls have used up its duration.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.animation.SkeletonData2;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffect;

import javax.microedition.khronos.opengles.GL10;

public class TimedSpineEffect extends SpineEffect
{
    public static int effectPoolId = EffectPool.createPool();

    private float remainingTime;

    private boolean infinite;

    public static TimedSpineEffect create()
    {
        TimedSpineEffect effect = new TimedSpineEffect();
        effect.poolId = effectPoolId;
        effect.skeleton = SpineCache.shared.createSpine(SkeletonData2.tipArrowAnim, false, true);
        effect.animation = effect.skeleton.getDefaultAnimation();
        effect.animation.setLooping(true);
        effect.animation.play();
        return effect;
    }

    public void start(float x, float y, float size, float duration)
    {
        super.restart();

        skeleton.setPosition(x, y);
        skeleton.setScale(size);
        remainingTime = duration;
        // a negative duration keeps the effect running until it is removed
        infinite = remainingTime < 0f;
        if (infinite) {
            // Pinning the timer at 1 and never decrementing it keeps it above zero, so render
            // never finishes an infinite effect.
            remainingTime = 1f;
        }
    }

    @Override
    public void render(GL10 gl, float elapsed)
    {
        animation.advance(elapsed);
        skeleton.draw(gl, elapsed);

        if (!infinite) {
            remainingTime -= elapsed;
        }
        // With a duration of 2 and 0.5 per frame, the fourth render reaches 0 and finishes the
        // effect. A duration of 0 finishes on the first render, after one draw.
        if (remainingTime <= 0f) {
            finish();
        }
    }
}
