/*
 * Recycles render effects through numbered free lists and offers spawn helpers that reuse or
 * create an effect, start it and add it to the overlay list. createPool registers an empty list
 * and returns its id. recycle, called by EffectList for finished recyclable effects, appends the
 * effect to the list for its poolId, and obtain later hands out the oldest stored one. Each spawn
 * helper looks up its pool through a static field on the effect class and constructs a new effect
 * only when that pool is empty.
 */
package com.brarotra.fantasyland.effect;

import android.util.SparseArray;

import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.alliance.battleclassic.Node;
import com.brarotra.fantasyland.war.rendereffect.FireworksEffect;
import com.brarotra.fantasyland.war.rendereffect.FireworksEffect2;
import com.brarotra.fantasyland.war.rendereffect.HitEffect;
import com.brarotra.fantasyland.war.rendereffect.NumberTextEffect;
import com.brarotra.fantasyland.war.rendereffect.TrailEffect;
import com.brarotra.fantasyland.war.rendereffect.spine.CoinCollectEffect;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffect;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffect$WeaponHittedEffect$WeaponHitType;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffects;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class EffectPool {

	/**
	 * Ids start at 0, rise by one per createPool call and are not reused; clearPools keeps them
	 * registered.
	 */
	private static int nextPoolId = 0;
	private static SparseArray pools = new SparseArray();

	/**
	 * Synchronized, so concurrent callers of this method never receive the same id.
	 */
	public static synchronized int createPool() {
		int id = nextPoolId++;
		List pool = new ArrayList();
		pools.put(id, pool);
		return id;
	}

	public static RenderEffect obtain(int poolId) {
		List freePool = (List) pools.get(poolId);
		// Returns null when the list is empty, and every caller here then builds a new effect;
		// otherwise the oldest recycled effect comes out first.
		if (!freePool.isEmpty()) {
			// Take the first free effect and remove it from the list
			RenderEffect p = (RenderEffect) freePool.get(0);
			freePool.remove(0);
			return p;
		}
		return null;
	}

	public static void spawnColorBurst(float x, float y, float dirX, float dirY, float[] baseColor) {
		// TrailEffect.renderLayer serves as the pool id here.
		TrailEffect effect = (TrailEffect) EffectPool.obtain(TrailEffect.renderLayer);
		if (effect == null)
			effect = new TrailEffect();
		effect.start(x, y, dirX, dirY, baseColor);
		EffectManager.INSTANCE.addOverlay(effect);
	}

	public static void spawnSpineEffect(float x, float y, int type) {
		// Nothing is spawned unless CoinCollectEffect reports remaining capacity.
		if (CoinCollectEffect.hasRemaining()) {
			CoinCollectEffect coinEffect = (CoinCollectEffect) EffectPool.obtain(CoinCollectEffect.effectId);
			if (coinEffect == null)
				coinEffect = new CoinCollectEffect();
			coinEffect.start(x, y, type);
			EffectManager.INSTANCE.addOverlay(coinEffect);
		}
	}

	public static void spawnFireworks(float x, float y, int alpha, float scale) {
		FireworksEffect2 effect = (FireworksEffect2) EffectPool.obtain(FireworksEffect2.renderLayer);
		if (effect == null)
			effect = new FireworksEffect2(30, false);

		// Launched from (x, y) with zero horizontal value and a vertical value of minus 0.8 scaled
		// screen height.
		effect.launch(x, y, 0.0f, -UiUtils.scaleHeight(0.8f), 0.8f, scale);
		EffectManager.INSTANCE.addOverlay(effect);
	}

	/**
	 * Shows a typed value; spawnNumberText below shows an HP change, and both use the
	 * NumberTextEffect pool.
	 */
	public static void spawnTypedNumberText(float x, float y, int value, NumberTextEffect.NumberEffectType type, boolean isSkillMiss) {
		NumberTextEffect effect = (NumberTextEffect) EffectPool.obtain(NumberTextEffect.renderLayer);
		if (effect == null)
			effect = new NumberTextEffect();
		effect.show(x, y, value, type, isSkillMiss);
		EffectManager.INSTANCE.addOverlay(effect);
	}

	public static void spawnNumberText(float x, float y, int value, boolean isDamage) {
		NumberTextEffect effect = (NumberTextEffect) EffectPool.obtain(NumberTextEffect.renderLayer);
		if (effect == null)
			effect = new NumberTextEffect();
		effect.showHp(x, y, value, isDamage);
		EffectManager.INSTANCE.addOverlay(effect);
	}

	/**
	 * The HitEffect pool is shared with spawnDust, which shows a miss instead of a hit.
	 */
	public static void spawnHitFlash(float x, float y, boolean isPlayer) {
		HitEffect attackEffect = (HitEffect) EffectPool.obtain(HitEffect.typeId);
		if (attackEffect == null)
			attackEffect = new HitEffect();
		attackEffect.showHit(x, y, isPlayer);
		EffectManager.INSTANCE.addOverlay(attackEffect);
	}

	public static void spawnStarBurst(float x, float y, float[] baseColor) {
		FireworksEffect starEffect = (FireworksEffect) EffectPool.obtain(FireworksEffect.renderLayer);
		if (starEffect == null)
			starEffect = new FireworksEffect(12, true);
		starEffect.launch(R.array.altas12_star, x, y, 2.7f * Node.SIZE, Node.SIZE * 0.4f, baseColor, 0.6f);
		EffectManager.INSTANCE.addOverlay(starEffect);
	}

	public static void spawnWeaponHit(int weaponId, float x, float y, boolean showHit) {
		// Weapon ids 12, 14 and 17 map to the Poision hit type, and 15, 19 and 20 map to Sting. Id
		// 9 plays a trail half a tile above y, and every other id shows a plain hit flash with
		// showHit passed as its player flag.
		switch (weaponId) {
			case 12:
			case 14:
			case 17:
				SpineEffects.playWeaponHit(x, y, SpineEffect$WeaponHittedEffect$WeaponHitType.Poision);
				break;

			case 9:
				SpineEffects.playTrailAt(x, y + 0.5f * WarManager.tileWidth, 0.0f, 0.27f);
				break;

			case 15:
				SpineEffects.playWeaponHit(x, y, SpineEffect$WeaponHittedEffect$WeaponHitType.Sting);
				break;

			case 19:
				SpineEffects.playWeaponHit(x, y, SpineEffect$WeaponHittedEffect$WeaponHitType.Sting);
				break;
			case 20:
				SpineEffects.playWeaponHit(x, y, SpineEffect$WeaponHittedEffect$WeaponHitType.Sting);
				break;
			default:
				spawnHitFlash(x, y, showHit);
				break;
		}
	}

	public static void recycle(RenderEffect effect) {
		// effect.getPoolId() must be an id returned by createPool.
		List freePool = (List) pools.get(effect.getPoolId());
		freePool.add(effect);
	}

	public static void clearPools() {
		// Each free list is emptied but its id stays registered, so createPool numbering and later
		// recycle calls keep working.
		for (int i = 0; i < pools.size(); ++i)
			((List) pools.valueAt(i)).clear();
	}

	public static void spawnDust(float x, float y, boolean isPlayer) {
		HitEffect effect = (HitEffect) EffectPool.obtain(HitEffect.typeId);
		if (effect == null)
			effect = new HitEffect();
		effect.showMiss(x, y, isPlayer);
		EffectManager.INSTANCE.addOverlay(effect);
	}
}
