/*
 * Renders the owning SeaBuilding's label sprite when DepthMaskedRenderQueue draws it. It relies on
 * SeaBuilding queuing it only while the sprite is set.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.framework.base.SimpleRenderable;

import javax.microedition.khronos.opengles.GL10;

class SeaBuildingAnimation extends SimpleRenderable
{
	final SeaBuilding owner;
	SeaBuildingAnimation(SeaBuilding owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		owner.sprite.render(deltaTime);
	}
}
