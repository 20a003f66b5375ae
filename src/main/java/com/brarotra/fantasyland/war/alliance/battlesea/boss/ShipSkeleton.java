/*
 * Renders a ship from per-direction skeletons built for its ship type and side, and each frame it
 * switches to the one matching the heading stored in the unit's scale field. While the unit is
 * crashed, a wreckage skeleton with a looping stay animation is drawn instead. BattleUnit feeds
 * the same fade value into setScale, used as colour, and into setAlpha, used as skeleton scale and
 * as the switch for the tint.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.boss;

import com.brarotra.fantasyland.animation.SkeletonData2;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.alliance.battlesea.SeaWarSkeletonHelper;
import com.brarotra.fantasyland.war.alliance.battlesea.SeaWarSkeletonHelper.ShipDirection;
import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.framework.spine.effect.SpineTint;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds one skeleton per ShipDirection, indexed by ordinal, plus a wreckage skeleton used while
 * crashed.
 */
public class ShipSkeleton {
	/**
	 * Tint colour for own ships; the effect's alpha is bounded to the range 0.2 to 0.8.
	 */
	private static final float [] ORANGE_COLOR = {1.0f, 0.39215687f, 0.0f, 0.5f};

	BattleUnit unit;

	private DirectionSkeleton [] directionSkeletons;
	private DirectionSkeleton currentDirection;

	private Skeleton skeleton;

	private SpineAnimation stayAnimation;

	private Bone mark1Slot;
	private Bone mark2Slot;

	private SpineTint fadeEffect;

	float scale;
	private float alpha;

	public ShipSkeleton(BattleUnit unit) {
		this.unit = unit;

		directionSkeletons = new DirectionSkeleton[ShipDirection.values().length];
		int count = 0;
		// Skeletons are built in ShipDirection declaration order so that draw can index them by
		// ordinal.
		int shipType = SeaWarSkeletonHelper.indexOfShipType(GlobalType.fromId(unit.getContext().getTypeId()));
		for (ShipDirection direction : ShipDirection.values())
			directionSkeletons[count++] = new DirectionSkeleton(this, SeaWarSkeletonHelper.createShipSpine(direction, shipType, unit.getContext().isOnPlayerSide()));

		skeleton = SpineCache.shared.createSpine(SkeletonData2.mapWreckageAnim, false, true);
		stayAnimation = skeleton.createAnimation("stay");
		stayAnimation.setLooping(true);
		stayAnimation.restart(false);
		stayAnimation.play();
		mark1Slot = skeleton.findBoneByName("mark1");
		mark2Slot = skeleton.findBoneByName("mark2");

		// Only the player's own ships get a tint effect and a 1.2× direction scale. For all other ships
		// fadeEffect stays null.
		if (unit.isOwnedByPlayer()) {
			fadeEffect = new SpineTint();
			fadeEffect.setColor(ORANGE_COLOR[0], ORANGE_COLOR[1],  ORANGE_COLOR[2], ORANGE_COLOR[3]);
			fadeEffect.setMaxAlpha(0.8f);
			fadeEffect.setMinAlpha(0.2f);

			for (DirectionSkeleton dSkeleton : directionSkeletons)
				dSkeleton.skeleton.setScale(dSkeleton.skeleton.getScale() * 1.2f);
		}

		scale = 1.0f;
		alpha = 1.0f;
	}

	public void setScale(float value) {
		scale = value;
	}

	public void draw(GL10 gl, float elapsed) {
		float angle = unit.getScale();
		float x = unit.getX();
		float y = unit.getY();

		ShipDirection direction = SeaWarSkeletonHelper.directionFromAngle(angle);
		// currentDirection is refreshed every frame, even while the ship is crashed.
		currentDirection = directionSkeletons[direction.ordinal()];

		if (unit.isCrashed()) {
			stayAnimation.advance(elapsed);
			skeleton.setPosition(x, y);
			// Wreck marks use attachment 0 for player-side units and 1 for others.
			mark1Slot.setAttachmentIndex(unit.isPlayerOwned() ? 0 : 1);
			mark2Slot.setAttachmentIndex(unit.isPlayerOwned() ? 0 : 1);
			skeleton.draw(gl, elapsed);
		}
		else {
			// The tint is attached only at full alpha, so it drops while the ship fades. For ships
			// not owned by the player fadeEffect is null, so neither branch sets an effect.
			if (alpha == 1.0f)
				currentDirection.skeleton.setEffect(fadeEffect);
			else
				currentDirection.skeleton.setEffect(null);
			currentDirection.skeleton.setColorAll(scale);
			currentDirection.skeleton.applyScale(alpha);
			currentDirection.skeleton.setPosition(x, y);
			currentDirection.draw(gl, elapsed);
		}
	}

	public void setAlpha(float value) {
		alpha = value;
	}
}
