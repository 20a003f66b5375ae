/*
 * Repeating spell effect that, until the battle ends, drops batches of ImpactEffects into the
 * overlay around a column beside the weapon's origin. play reuses or creates an instance, binds it
 * and adds it to the foreground so render drives the spawning.
 */
package com.brarotra.fantasyland.war.rendereffect.impact;

import com.brarotra.fantasyland.battle.weapon.spell.SpellWeapon;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.framework.math.MathUtils;

import javax.microedition.khronos.opengles.GL10;

public class ArrowRainEffect extends WeaponRenderEffect
{
	private static int typeId = EffectPool.createPool();
	
	private float spawnOffset;
	private float spawnTimer = 0.0f;
	
	public ArrowRainEffect()
	{
		poolId = typeId;
	}
	
	public static void play(SpellWeapon weapon)
	{
		ArrowRainEffect effect = (ArrowRainEffect)EffectPool.obtain(typeId);
		if (effect == null)
			effect = new ArrowRainEffect();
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

		// A new instance spawns on its first render; afterwards the timer restarts at 0.1 s and
		// counts down by dt, so batches come about 0.1 s plus one frame apart.
		if (spawnTimer <= 0.0f)
		{
			spawnTimer = 0.1f;
			// Batch size is randomIntRange(4, 8) plus 8, so at least 12 impacts.
			int duration = MathUtils.randomIntRange(4, 8) + 8;
			float x = battle.getOriginX() + spawnOffset;
			for (int i = 0; i < duration; ++i)
				ImpactEffect.play(x + MathUtils.randomFloatRange(-WarManager.tileWidth, WarManager.tileWidth),
						MathUtils.randomFloatRange(WarManager.gridTop + WarManager.tileWidth * 0.5f, WarManager.gridTop + 5.5f * WarManager.tileWidth), MathUtils.randomFloat(0.4f), facingLeft);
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
		// Column sits 2.5 tiles right of the origin for a flipped owner, left otherwise; with
		// tileWidth 40 that is +100 or -100.
		spawnOffset = weapon.getTracker().getOwner().isFlipped() ? WarManager.tileWidth * 2.5f : -WarManager.tileWidth * 2.5f;
	}
}
