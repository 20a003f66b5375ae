/*
 * A pooled one-shot hit flash on the skill-hit skeleton. create builds an instance tagged with
 * this class's pool id. playHit restarts it at a point and picks the artwork and scale for the hit
 * type. render draws it until the animation ends, then finishes it.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.framework.math.MathUtils;

import javax.microedition.khronos.opengles.GL10;

public class SpineEffect$WeaponHittedEffect extends SpineEffect
{
	public static int effectId = EffectPool.createPool();
	
	
	public static SpineEffect$WeaponHittedEffect create()
	{
		SpineEffect$WeaponHittedEffect effect = new SpineEffect$WeaponHittedEffect();
		effect.poolId = effectId;
		effect.skeleton = SpineCache.shared.createSpine(SkeletonData.skillHitSkeleton, false, true);
		effect.animation = effect.skeleton.getDefaultAnimation();
		return effect;
	}
	
	public void playHit(float x, float y, SpineEffect$WeaponHittedEffect$WeaponHitType hitType)
	{
		super.restart();
		skeleton.setPosition(x, y);
		// Both bones show the attachment matching the hit type
		int slotIndex = hitType.ordinal();
		skeleton.findBoneByName("back_bone").setAttachmentIndex(slotIndex);
		skeleton.findBoneByName("hit_bone").setAttachmentIndex(slotIndex);
		// The start time comes from MathUtils.randomFloat with π as its argument, so back-to-back
		// hits are not in step.
		skeleton.setTime(MathUtils.randomFloat((float) Math.PI));
		switch(hitType)
		{
		case Spell:
			skeleton.applyScale(2f);
			break;
		case Sting:
			skeleton.applyScale(1.1f);
			break;
			default:
				skeleton.applyScale(1f);
		}
	}
	
	@Override
	public void render(GL10 gl, float elapsed)
	{
		// Unlike the base render, the frame on which advance returns false is not drawn.
		if (animation.advance(elapsed))
		{
			skeleton.draw(gl, elapsed);
		}
		else
		{
			this.finish();
		}
	}
}
