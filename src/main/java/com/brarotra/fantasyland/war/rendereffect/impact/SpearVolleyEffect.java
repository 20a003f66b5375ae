/*
 * Spell effect that, until the battle ends, triggers three EruptionEffects at random points over
 * the opposing side's unit span about every 2.5 seconds. bindWeapon computes the span, render
 * spawns against it, and play reuses a pooled instance before adding it to the foreground.
 */
package com.brarotra.fantasyland.war.rendereffect.impact;

import com.brarotra.fantasyland.battle.weapon.spell.SpellWeapon;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.framework.math.MathUtils;

import javax.microedition.khronos.opengles.GL10;

public class SpearVolleyEffect extends WeaponRenderEffect
{
	private static int typeId = EffectPool.createPool();
	
	private float minX;
	private float maxX;
	private float spawnTimer = 0.0f;
	
	public SpearVolleyEffect()
	{
		poolId = typeId;
		
		minX = WarManager.borderMargin;
		maxX = WarManager.gridRight;
	}
	
	public static void play(SpellWeapon weapon)
	{
		SpearVolleyEffect effect = (SpearVolleyEffect)EffectPool.obtain(typeId);
		if (effect == null)
			effect = new SpearVolleyEffect();
		effect.bindWeapon(weapon);
		EffectManager.INSTANCE.addForeground(effect);
	}
	
	@Override
	public void render(GL10 gl, float dt)
	{
		if (battle.isFinished())
		{
			finish();
			return;
		}

		if (spawnTimer <= 0.0f)
		{
			// Reset after each wave and counted down by dt otherwise; a new instance spawns on its
			// first render.
			spawnTimer = 2.5f;
			int duration = 3;
			for (int i = 0; i < duration; ++i)
			{
				// Each eruption gets its own random delay from randomFloat(0.8f), so the three do
				// not start together.
				EruptionEffect.play(MathUtils.randomFloatRange(minX, maxX), MathUtils.randomFloatRange(WarManager.gridTop + WarManager.tileWidth * 0.5f, 
						WarManager.gridTop + 5.5f * WarManager.tileWidth), MathUtils.randomFloat(0.8f));
			}
		}
		else
		{
			spawnTimer -= dt;
		}
	}

	@Override
	public void bindWeapon(SpellWeapon weapon)
	{
		super.bindWeapon(weapon);
		
		float[] portion = EffectManager.INSTANCE.getWarManager().getItemManager().getUnitLevels(!facingLeft);
		
		// Spans narrower than three tiles are widened to three around their center. Example: 100
		// to 160 with tileWidth 40 becomes 70 to 190, used in full here, whereas the arrow volley
		// trims two tiles off the right bound.
		if (portion[1] - portion[0] < WarManager.tileWidth * 3)
		{
			float center = (portion[1] + portion[0]) / 2;
			portion[1] = center + WarManager.tileWidth * 1.5f;
			portion[0] = center - WarManager.tileWidth * 1.5f;
		}
		
		minX = portion[0];
		maxX = portion[1];
	}
}
