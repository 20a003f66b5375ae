/*
 * Pooled Spine effect that waits out a delay, then plays a wind animation at 2.5 scale in the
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

class EruptionEffect extends SpineEffect
{
	private static int typeId = EffectPool.createPool();
	
	private float remainingTime;
	
	public EruptionEffect()
	{
		poolId = typeId;
		skeleton = SpineCache.shared.createSpine(SkeletonData.windAnimJson, false, true);
		skeleton.applyScale(2.5f);
		animation = skeleton.getDefaultAnimation();
	}
	
	public static void play(float x, float y, float delay)
	{
		EruptionEffect effect = (EruptionEffect)EffectPool.obtain(typeId);
		if (effect == null)
			effect = new EruptionEffect();
		effect.setup(x, y, delay);
		EffectManager.INSTANCE.addOverlay(effect);
	}
	
	@Override
	public void render(GL10 gl, float dt)
	{
		// Nothing is drawn during the delay; example: delay 0.3 with dt 0.1 stays hidden for about
		// three frames before animating.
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
