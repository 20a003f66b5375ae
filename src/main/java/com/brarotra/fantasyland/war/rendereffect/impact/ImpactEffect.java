/*
 * Pooled Spine effect that waits out a delay, then plays an impact animation in the overlay layer,
 * optionally mirrored, until it ends. play reuses or creates an instance; setup restarts it and
 * applies position, delay and flip.
 */
package com.brarotra.fantasyland.war.rendereffect.impact;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffect;

import javax.microedition.khronos.opengles.GL10;

public class ImpactEffect extends SpineEffect
{
	private static int typeId = EffectPool.createPool();
	
	private float remainingTime;
	
	public ImpactEffect()
	{
		poolId = typeId;
		skeleton = SpineCache.shared.createSpine(SkeletonData.impactAnimJson, false, true);
		animation = skeleton.getDefaultAnimation();
	}
	
	public static void play(float x, float y, float delay, boolean flip)
	{
		ImpactEffect effect = (ImpactEffect)EffectPool.obtain(typeId);
		if (effect == null)
			effect = new ImpactEffect();
		effect.setup(x, y, delay, flip);
		EffectManager.INSTANCE.addOverlay(effect);
	}
	
	@Override
	public void render(GL10 gl, float dt)
	{
		// The delay is spent before advance is called, so the animation starts only after it; when
		// advance returns false the effect finishes without drawing that frame.
		if (remainingTime > 0.0f)
			remainingTime = remainingTime - dt;
		else if (!animation.advance(dt))
			finish();
		else
			skeleton.draw(gl, dt);
	}

	public void setup(float x, float y, float delay, boolean flip)
	{
		restart();
		skeleton.setPosition(x, y);
		remainingTime = delay;
		// Flip is set on every setup so a reused instance never keeps the previous caller's
		// mirroring.
		skeleton.setFlipX(flip);
	}
}
