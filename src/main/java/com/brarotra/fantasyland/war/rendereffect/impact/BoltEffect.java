/*
 * Plays a bolt Spine animation for spell weapons, scaled and skinned by the weapon id, and queues
 * a bolt sound halfway through. bindWeapon sets up a pooled or new instance before play adds it to
 * the foreground; render advances and draws until the animation ends, then finishes and stops it.
 */
package com.brarotra.fantasyland.war.rendereffect.impact;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.battle.weapon.spell.SpellWeapon;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.events.HeroSkillLaunchEvent;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;

import javax.microedition.khronos.opengles.GL10;

public class BoltEffect extends WeaponRenderEffect
{
	public static int typeId = EffectPool.createPool();
	
	private Skeleton spine;
	private SpineAnimation animation;
	
	private int boltIndex;
	private boolean soundPlayed;
	
	public BoltEffect()
	{
		poolId = typeId;
	}
	
	private static BoltEffect create()
	{
		BoltEffect effect = new BoltEffect();
		effect.spine = SpineCache.shared.createSpine(SkeletonData.boltAnimJson, false, true);
		effect.animation = effect.spine.getDefaultAnimation();
		return effect;
	}
	
	public static void play(SpellWeapon weapon)
	{
		BoltEffect effect = (BoltEffect)EffectPool.obtain(typeId);
		if (effect == null)
			effect = create();
		effect.bindWeapon(weapon);
		EffectManager.INSTANCE.addForeground(effect);
	}
	
	@Override
	public void render(GL10 gl, float dt)
	{
		if (animation.advance(dt))
		{
			spine.draw(gl, dt);
			// soundPlayed limits the sound to one event per run; bindWeapon clears it so a reused
			// instance plays it again.
			if (animation.getTime() >= animation.getDuration() / 2.0f && !soundPlayed)
			{
				EventManager.instance.enqueue(new HeroSkillLaunchEvent(R.raw.se_bolt));
				soundPlayed = true;
			}
		}
		else
		{
			finish();
		}
	}
	
	@Override
	public void bindWeapon(SpellWeapon weapon)
	{
		super.bindWeapon(weapon);
		// The dispatcher sends ids 40 and 41 here, giving index 0 or 1.
		boltIndex = weapon.getWeaponId() - 40;
		spine.setFlipX(!facingLeft);
		spine.setPosition(battle.getOriginX(), battle.getOriginY());
		animation.restart(false);
		animation.play();
		
		Bone[] bones = spine.bones;
		// Every bone switches to the same attachment index.
		for (Bone bone : bones)
			bone.setAttachmentIndex(boltIndex);
		// Index 0 gives a scale of 0.8 and index 1 gives 0.95.
		spine.applyScale(0.8f + boltIndex * 0.15f);
		soundPlayed = false;
	}
	
	@Override
	public void finish()
	{
		super.finish();
		animation.stop();
	}
}
