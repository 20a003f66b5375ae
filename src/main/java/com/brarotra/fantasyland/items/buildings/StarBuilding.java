/*
 * Fading particle effect of stars that rise and fall over a building item. Its emitter spread is
 * sized from the building mesh width.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.ndk.graphics.FloatArray;
import com.brarotra.ndk.graphics.ParticleSystem3D;

public class StarBuilding extends FadingEffect
{
	public StarBuilding(BuildingItem buildingItem)
	{
		// The second argument is 0.3 of the building mesh width. The other numbers go to
		// FadingEffect unchanged.
		super(new ParticleSystem3D(32), 0.3f * buildingItem.getMesh().getAABB().getWidth(), 1, 6, 120, buildingItem);
		model.addTexture(R.array.altas1_star); 
		model.setDuration(ParticleSystem3D.durationInfinity);
		model.setLinearSpeedDir(0, 1, 5, 1, 0, 1);
		model.setLinarSpeed(10f, 2f);
		model.setGravity(0, -8, 0);
		model.setSpin(0, MathUtils.TWO_PI, 0, 18.849556f);
		model.setLife(4f, 1f);
		float initialSize = 0.7f;
		// The sizes are scaled from the 0.7 base, giving 0.7, 0.14, 0.07 and 0.07.
		model.setSize(initialSize, initialSize * 0.2f, initialSize * 0.1f, initialSize * 0.1f);
		// A table of 16 colour values filled by index: indexes 0 to 3 are 1, 4 to 6 are 0.5 and 7
		// to 15 are 0.
		FloatArray color = new FloatArray(16);
		color.set(1f, 0);
		color.set(1f, 1);
		color.set(1f, 2);
		color.set(1f, 3);
		color.set(0.5f, 4);
		color.set(0.5f, 5);
		color.set(0.5f, 6);
		color.set(0f, 7);
		color.set(0f, 8);
		color.set(0f, 9);
		color.set(0f, 10);
		color.set(0f, 11);
		color.set(0f, 12);
		color.set(0f, 13);
		color.set(0f, 14);
		color.set(0f, 15);
		model.setColor(color);
		model.setStartEndColorEqual(true);
	}
}
