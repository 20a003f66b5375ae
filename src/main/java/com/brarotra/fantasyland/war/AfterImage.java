/*
 * Stores a snapshot of the slot transforms of the skeleton behind an AfterImageEffect, and later
 * replays it as a fading ghost. capture records x, y and rotation for every slot in the owner's
 * slot array. update redraws each slot's sprite at those recorded values, with colour and alpha
 * equal to the remaining life, and lowers life by the frame time.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.framework.spine.Slot;
import com.brarotra.ndk.graphics.Sprite2D;

class AfterImage
{
	public float[] positions;

	public float life;

	final AfterImageEffect owner;

	AfterImage(AfterImageEffect owner)
	{
		this.owner = owner;
	}

	public void capture(float life)
	{
		// Flat layout is [x0, y0, rot0, x1, y1, rot1, ...], so slot i starts at index i * 3.
		positions = new float[owner.bones.length * 3];

		this.life = life;
		Slot slot;
		for (int i = 0; i < owner.bones.length; ++i)
		{
			final int index = i * 3;
			slot = owner.bones[i];
			positions[index] = slot.getX();
			positions[index + 1] = slot.getY();
			positions[index + 2] = slot.getRotation();
		}
	}

	// returns true while the ghost is still being drawn
	public boolean update(float deltaTime)
	{
		// positions is null until the first capture. A ghost counts as finished once life reaches
		// 0.1 or less, so a ghost captured with life 0.9 at about 0.0167 s per frame draws for
		// roughly 48 frames.
		if (positions == null || life <= 0.1f)
			return false;

		Slot slot;
		Sprite2D sprite;
		life -= deltaTime;

		for (int i = 0, count = positions.length / 3; i < count; ++i)
		{
			final int index = i * 3;
			slot = owner.bones[i];
			sprite = slot.getSprite();
			sprite.setColor(life, life, life, life);
			sprite.setPosition(positions[index], positions[index + 1]);
			sprite.setAngle(positions[index + 2]);
			// Scale is read from the slot at draw time; it is not part of the snapshot.
			sprite.setScale(owner.bones[i].getScaleX(), owner.bones[i].getScaleY());
			sprite.fade(0);
		}

		return true;
	}
}
