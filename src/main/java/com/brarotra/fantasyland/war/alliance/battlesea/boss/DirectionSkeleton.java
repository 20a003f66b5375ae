/*
 * Wraps the skeleton for one ship direction for ShipSkeleton. Its default animation starts looping
 * on construction and advances on each draw, and the parent's scale value is applied through
 * setColorAll before drawing.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.boss;

import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;

import javax.microedition.khronos.opengles.GL10;

class DirectionSkeleton {
	final ShipSkeleton parent;

	public Skeleton skeleton;

	private SpineAnimation animation;
	private Bone circleSlot;
	
	public DirectionSkeleton(ShipSkeleton parent, Skeleton skeleton) {
		this.parent = parent;
		this.skeleton = skeleton;

		animation = skeleton.getDefaultAnimation();
		animation.setLooping(true);
		animation.restart(false);
		animation.play();
		circleSlot = skeleton.findBoneByName("circle");
		// The circle bone is hidden for player-side units.
		if (parent.unit.isPlayerOwned())
			circleSlot.setVisble(false);
	}
	
	public void draw(GL10 gl, float elapsed) {
		animation.advance(elapsed);
		skeleton.setColorAll(parent.scale);
		skeleton.draw(gl, elapsed);
	}
}
