/*
 * Draws the overlay on the player's ship. While patrolling it shows only the looping focus
 * skeleton; otherwise it shows the hand skeleton, whose item bone uses attachment 0 when
 * retreating and 1 otherwise. Both skeletons start their default animations looping at
 * construction, and each animation advances only while its skeleton is drawn.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.boss;

import com.brarotra.fantasyland.animation.SkeletonData2;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;

import javax.microedition.khronos.opengles.GL10;

public class UnitSkeleton {
	private Skeleton skeleton;
	private Skeleton itemSkeleton;

	private Bone itemSlot;
	private Bone handSlot;
	private Bone effectSlot;

	private SpineAnimation shipAnimation;
	private SpineAnimation itemAnimation;

	private PlayerBattleUnit owner;

	public UnitSkeleton(PlayerBattleUnit unit) {
		skeleton = SpineCache.shared.createSpine(SkeletonData2.shipHandAnim, false, true);
		skeleton.setScale(1.5f * MapConfig.seaScale);
		itemSlot = skeleton.findBone("item");
		handSlot = skeleton.findBone("hand");
		effectSlot = skeleton.findBone("effect");

		shipAnimation = skeleton.getDefaultAnimation();
		shipAnimation.setLooping(true);
		shipAnimation.restart(false);
		shipAnimation.play();

		owner = unit;

		itemSkeleton = SpineCache.shared.createSpine(SkeletonData2.shipFocusAnim, false, true);
		itemAnimation = itemSkeleton.getDefaultAnimation();
		itemAnimation.setLooping(true);
		itemAnimation.play();
	}

	public Skeleton getSkeleton() {
		return skeleton;
	}
	
	public void render(GL10 gl, float elapsed) {
		// The focus skeleton's position comes from outside through getItemSkeleton;
		// PlayerBattleUnit.drawSkeleton positions only the hand skeleton.
		if (owner.isPatrolling()) {
			itemAnimation.advance(elapsed);
			itemSkeleton.draw(gl, elapsed);
		}
		else {
			if (owner.isRetreating())
				itemSlot.setAttachmentIndex(0);
			else
				itemSlot.setAttachmentIndex(1);
			
			// Hand and effect bones are hidden again on every non-patrol draw.
			handSlot.setVisble(false);
			effectSlot.setVisble(false);
			shipAnimation.advance(elapsed);
			skeleton.draw(gl, elapsed);
		}
	}

	public Skeleton getItemSkeleton() {
		return itemSkeleton;
	}
}
