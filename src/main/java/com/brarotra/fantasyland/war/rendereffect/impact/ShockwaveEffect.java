/*
 * Pooled Spine effect that waits out a delay, then plays a shockwave animation at 0.7 scale in the
 * overlay layer until it ends. play reuses or creates an instance; setup restarts it, places it
 * and stores the delay.
 */
package com.brarotra.fantasyland.war.rendereffect.impact;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffect;

import javax.microedition.khronos.opengles.GL10;

class ShockwaveEffect extends SpineEffect
{
	private static int typeId = EffectPool.createPool();
	
	private float remainingTime;
	
	public ShockwaveEffect()
	{
		poolId = typeId;
		skeleton = SpineCache.shared.createSpine(SkeletonData.dololoBoltAnimJson, false, true);
		skeleton.applyScale(0.7f);
		animation = skeleton.getDefaultAnimation();
	}
	
	public static void play(float x, float y, float delay)
	{
		ShockwaveEffect effect = (ShockwaveEffect)EffectPool.obtain(typeId);
		if (effect == null)
			effect = new ShockwaveEffect();
		effect.setup(x, y, delay);
		EffectManager.INSTANCE.addOverlay(effect);
	}
	
	@Override
	public void render(GL10 gl, float dt)
	{
		// The delay phase draws nothing; after it each frame advances, and the first frame advance
		// returns false finishes the effect undrawn.
		if (remainingTime > 0.0f)
			remainingTime = remainingTime - dt;
		else if (!animation.advance(dt))
			finish();
		else
			skeleton.draw(gl, dt);
	}

	public void setup(float x, float y, float delay)
	{
		restart();
		skeleton.setPosition(x, y);
		remainingTime = delay;
	}
}
