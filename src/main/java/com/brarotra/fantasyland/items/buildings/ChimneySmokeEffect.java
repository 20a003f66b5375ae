/*
 * Sets up an endless one-particle system with a slight downward y gravity that fades toward
 * translucent grey, and places it at the caller's point lifted by a fixed vertical offset.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.ndk.graphics.ParticleSystem3D;

public class ChimneySmokeEffect extends FadingEffect
{
	private float heightOffset;

	public ChimneySmokeEffect(BuildingItem item, int texture)
	{
		super(new ParticleSystem3D(1), 0, 1, 4, 2, item);
		model.clearTexture();
		model.addTexture(texture);

		model.setDuration(ParticleSystem3D.durationInfinity);
		model.setLinearSpeedDir(0, 0, 5, 0, 0, 0);
		model.setLinarSpeed(3, 0);
		model.setGravity(0, -0.2f, 0);
		model.setLife(5, 0);
		model.setSize(2, 0, 2, 0);
		model.setEndColor(0.5f, 0.5f, 0.5f, 0.5f);

		// The offset is computed once from the item's transform Z plus 2, and setPosition adds it
		// to y; for example, Z 1.5 gives y + 3.5.
		heightOffset = item.getTransform().getZ() + 2;
	}

	@Override
	public void setPosition(float x, float y, float z)
	{
		model.setPosition(x, y + heightOffset, z, 0, 0, 0);
	}
}
