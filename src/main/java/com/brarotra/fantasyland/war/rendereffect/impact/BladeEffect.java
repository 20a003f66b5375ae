/*
 * Plays a blade-wave Spine animation for spell weapons, showing up to three blades chosen from the
 * weapon id. create loads the skeleton once per instance and caches the three blade bones;
 * bindWeapon repositions, restarts and reskins a pooled or new instance, then queues a launch
 * sound. render advances and draws the animation, finishing when advance reports the end, and
 * finish also stops the animation.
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

public class BladeEffect extends WeaponRenderEffect
{
	public static int typeId = EffectPool.createPool();
	
	private Skeleton spine;
	private SpineAnimation animation;
	
	private Bone bladeBone1;
	private Bone bladeBone2;
	private Bone bladeBone3;
	
	private int bladeIndex;
	
	public BladeEffect()
	{
		poolId = typeId;
	}
	
	/**
	 * Scale and bone lookups happen once per instance here, not on each bind.
	 */
	private static BladeEffect create()
	{
		BladeEffect effect = new BladeEffect();
		effect.spine = SpineCache.shared.createSpine(SkeletonData.bladeWaveAnimJson, false, true);
		effect.animation = effect.spine.getDefaultAnimation();
		effect.spine.applyScale(1.5f);
		effect.bladeBone1 = effect.spine.findBoneByName("blade_bone1");
		effect.bladeBone2 = effect.spine.findBoneByName("blade_bone2");
		effect.bladeBone3 = effect.spine.findBoneByName("blade_bone3");
		return effect;
	}
	
	public static void play(SpellWeapon weapon)
	{
		BladeEffect effect = (BladeEffect)EffectPool.obtain(typeId);
		if (effect == null)
			effect = create();
		effect.bindWeapon(weapon);
		EffectManager.INSTANCE.addForeground(effect);
	}
	
	@Override
	public void render(GL10 gl, float dt)
	{
		// Draws only while advance reports the animation running; on the frame it ends the effect
		// finishes without drawing.
		if (animation.advance(dt))
		{
			spine.draw(gl, dt);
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
		// The dispatcher sends ids 20 to 29 here, giving indices 0 to 9.
		bladeIndex = weapon.getWeaponId() - 20;
		spine.setFlipX(!facingLeft);
		spine.setPosition(battle.getOriginX(), battle.getOriginY());
		// Restarting is needed because a pooled instance keeps the time reached in its previous
		// run.
		animation.restart(false);
		animation.play();
		
		bladeBone1.setAttachmentIndex(bladeIndex);
		// Index 0 marks bones 2 and 3 as not dirty so only the first blade appears. Higher indices
		// mark them dirty again, as on a new instance, when the instance is reused.
		if (bladeIndex == 0)
		{
			bladeBone2.setDirty(false);
			bladeBone3.setDirty(false);
		}
		else
		{
			bladeBone2.setDirty(true);
			bladeBone3.setDirty(true);
			// Example: weapon id 22 gives index 2, so bones 1, 2 and 3 show attachments 2, 1 and
			// 0.
			if (bladeIndex >= 1)
				bladeBone2.setAttachmentIndex(bladeIndex - 1);
			if (bladeIndex >= 2)
				bladeBone3.setAttachmentIndex(bladeIndex - 2);
		}
		EventManager.instance.enqueue(new HeroSkillLaunchEvent(R.raw.se_sword));
	}
	
	@Override
	public void finish()
	{
		super.finish();
		animation.stop();
	}
}
