/*
 * A top-shaped mesh decor that spins about the y axis, textured from the theme by the owning
 * building's item id and placed at a fixed offset from the position it is given.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.configs.items.ThemeConfig;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.Spatial3DSprite;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.ndk.mesh.Mesh;

import javax.microedition.khronos.opengles.GL10;

class SpinningTopDecor extends Spatial3DSprite
{
	private Mesh mesh;
	private float angle;
	private float spinSpeed;

	@Override
	public void setPosition(float x, float y, float z)
	{
		// The offset (0.7, 4.2, 0.25) is added before storing, and the mesh origin then reads the
		// stored position.
		super.setPosition(offsetX + x, offsetY + y, offsetZ + z);
		mesh.setOrigin(position.x, position.y, position.z);
	}

	public SpinningTopDecor(BuildingItem item)
	{
		this.mesh = new Mesh();
		mesh.initiate(R.raw.topturn, ThemeConfig.getModelId(0, item.getItemId()));
		// The negative factor keeps the spin in one direction at 0.5 to 1 turn per second, about
		// 3.14 to 6.28 rad/s.
		spinSpeed = MathUtils.randomFloatRange(0.5f, 1.0f) * -MathUtils.TWO_PI;
	}
	
	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		angle += spinSpeed * deltaTime;
		mesh.setRotation(angle, 0, 1, 0);
		mesh.render();
	}
	
	private float offsetX = 0.7f, offsetY = 4.2f, offsetZ = 0.25f;
}
