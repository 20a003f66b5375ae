/*
 * A ban marker drawn on a warrior. setup picks a pair of skeletons by ban type and plays the first
 * skeleton's default animation. Once that animation stops playing, render swaps to the second
 * skeleton's looping animation. Each frame render places the marker on the warrior, and it
 * finishes the effect as soon as the warrior's hud no longer reports the state tied to the ban.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellBanHeroConfig;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;

import javax.microedition.khronos.opengles.GL10;

public class SpellBanEffect extends WarriorSpineEffect
{
	protected Skeleton secondarySkeleton;
	protected SpineAnimation secondaryAnimation;
	/**
	 * This is the pair actually advanced and drawn. It starts as skeleton and animation and
	 * switches to the secondary pair.
	 */
	protected Skeleton currentSkeleton;
	protected SpineAnimation currentAnimation;
	/**
	 * Set in setup. healthItem bans track isTaunted, and every other type tracks isCursed.
	 */
	protected SpellBanHeroConfig.BanType banType;
	
	// The effect lasts as long as the matching ban is in force
	private boolean isActive()
	{
		return banType == banType.healthItem ? manager.isTaunted() : manager.isCursed();
	}

	/**
	 * Must run before the first render. It fills warrior, battleUnit and manager from
	 * renderableWarrior and builds new skeletons through SpineCache on each call.
	 */
	public void setup(RenderableWarrior renderableWarrior, SpellBanHeroConfig.BanType banType)
	{
		warrior = renderableWarrior;
		battleUnit = renderableWarrior.getWarrior();
		manager = renderableWarrior.getHud();
		this.banType = banType;
		switch (banType)
		{
		case magicBuff:
			skeleton = SpineCache.shared.createSpine(SkeletonData.banmagicAnimJson, false, true);
			secondarySkeleton = SpineCache.shared.createSpine(SkeletonData.banmagicStateAnimJson, false, true);
			break;
		case healthItem:
			skeleton = SpineCache.shared.createSpine(SkeletonData.banhpAnimJson, false, true);
			secondarySkeleton = SpineCache.shared.createSpine(SkeletonData.banhpSmallAnimJson, false, true);
			break;
			default:
				break;
		
		}
		
		skeleton.applyScale(2f);
		secondarySkeleton.applyScale(2f);
		animation = skeleton.getDefaultAnimation();
		secondaryAnimation = secondarySkeleton.getDefaultAnimation();
		// Only the secondary animation is set to loop. When the intro stops playing, render
		// switches to this one.
		secondaryAnimation.setLooping(true);
		
		currentAnimation = animation;
		currentSkeleton = skeleton;
		currentAnimation.restart(false);
		currentAnimation.play();
	}

	@Override
	public void render(GL10 gl, float elapsed)
	{
		// Checked before anything is drawn, so nothing is drawn on the frame the ban lapses.
		if (!isActive())
		{
			finish();
			return;
		}
		
		currentSkeleton.setPosition(warrior.getPosX(), warrior.getPosY());
		// Once the intro animation ends, switch to the looping state animation
		if (!currentAnimation.isPlaying())
		{
			currentSkeleton = secondarySkeleton;
			currentAnimation = secondaryAnimation;
			currentAnimation.play();
		}

		currentAnimation.advance(elapsed);

		currentSkeleton.draw(gl, elapsed);
	}

	@Override
	public boolean isRecyclable()
	{
		return false;
	}
}
