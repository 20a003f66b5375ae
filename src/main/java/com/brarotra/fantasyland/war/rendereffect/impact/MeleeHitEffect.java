/*
 * Plays a one-shot Spine hit animation at the weapon's origin for melee spell weapons with ids 100
 * to 104. Each id has its own pool because an instance's skeleton and scale are fixed in create;
 * play maps the id to that pool, reuses or creates an instance and binds it. Unlike the sibling
 * effects, bindWeapon itself restarts the animation, positions it and adds the effect to the
 * overlay. render advances and draws until the animation stops.
 */
package com.brarotra.fantasyland.war.rendereffect.impact;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.battle.weapon.spell.SpellWeapon;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;

import javax.microedition.khronos.opengles.GL10;

public class MeleeHitEffect extends WeaponRenderEffect
{
	/**
	 * One pool per weapon id, so a recycled instance carries the skeleton it was created with for
	 * that id.
	 */
	private static int typeIdSmall = EffectPool.createPool();
	private static int typeIdMedium = EffectPool.createPool();
	private static int typeIdLarge = EffectPool.createPool();
	private static int typeIdHuge = EffectPool.createPool();
	private static int typeIdMax = EffectPool.createPool();
	
	private Skeleton spine;
	private SpineAnimation animation;
	/**
	 * Offsets from the battle origin; only id 104 sets them, and other ids keep zero.
	 */
	private float offsetX;
	private float offsetY;
	
	public MeleeHitEffect(int type)
	{
		poolId = type;
	}
	
	private static MeleeHitEffect create(int weaponId, int type)
	{
		MeleeHitEffect effect = new MeleeHitEffect(type);
		switch (weaponId)
		{
		case 100:
			effect.spine = SpineCache.shared.createSpine(SkeletonData.iceSkeleton, false, true);
			effect.spine.applyScale(0.5f);
			break;
		case 101:
			effect.spine = SpineCache.shared.createSpine(SkeletonData.zhalieEffectSkeletonJson, false, true);
			effect.spine.applyScale(0.65f);
			break;
		case 102:
			effect.spine = SpineCache.shared.createSpine(SkeletonData.skeletonJson, false, true);
			effect.spine.applyScale(0.2f);
			break;
		case 103:
			effect.spine = SpineCache.shared.createSpine(SkeletonData.fireEffectAnim, false, true);
			effect.spine.applyScale(1.0f);
			break;
		case 104:
			effect.spine = SpineCache.shared.createSpine(SkeletonData.dragonFireAnim, false, true);
			effect.spine.applyScale(1.5f);
			// Example: tileWidth 40 shifts the animation by -60 on both x and y.
			effect.offsetX = -WarManager.tileWidth * 1.5f;
			effect.offsetY = -WarManager.tileWidth * 1.5f;
		default:
			break;
		}
		effect.animation = effect.spine.getDefaultAnimation();
		// Looping is turned off so the animation reaches the stopped state render checks before
		// finishing.
		effect.animation.setLooping(false);
		return effect;
	}
	
	private void updatePosition()
	{
		float x = battle.getOriginX() + offsetX;
		float y = battle.getOriginY() + offsetY;
		spine.setPosition(x, y);
	}
	
	public static void play(SpellWeapon weapon)
	{
		int type = 0;
		switch (weapon.getWeaponId())
		{
			case 100:
				type = typeIdSmall;
				break;
			case 101:
				type = typeIdMedium;
				break;
			case 102:
				type = typeIdLarge;
				break;
			case 103:
				type = typeIdHuge;
				break;
			case 104:
				type = typeIdMax;
				break;
			default:
				break;
		}
		
		MeleeHitEffect effect = (MeleeHitEffect)EffectPool.obtain(type);
		if (effect == null)
			effect = create(weapon.getWeaponId(), type);
		
		effect.bindWeapon(weapon);
	}
	
	@Override
	public void render(GL10 gl, float dt)
	{
		// The final frame is still drawn before isStopped ends the effect.
		animation.advance(dt);
		spine.draw(gl, dt);
		if (animation.isStopped())
			finish();
	}

	@Override
	public void bindWeapon(SpellWeapon weapon)
	{
		super.bindWeapon(weapon);
		animation.restart(false);
		animation.play();
		updatePosition();
		// play does not add the effect to any layer; this call does, on every bind.
		EffectManager.INSTANCE.addOverlay(this);
	}
}
