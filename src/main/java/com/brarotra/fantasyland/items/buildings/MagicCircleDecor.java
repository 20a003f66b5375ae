/*
 * A mesh decor that turns about the y axis at a random speed, with the mesh origin following the
 * sprite's position.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.framework.base.Spatial3DSprite;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.ndk.mesh.Mesh;

import javax.microedition.khronos.opengles.GL10;

class MagicCircleDecor extends Spatial3DSprite
{
	private Mesh mesh;
	private float angle;
	private float spinSpeed;

	@Override
	public void setPosition(float x, float y, float z)
	{
		super.setPosition(x, y, z);
		mesh.setOrigin(x, y, z);
	}
	
	public MagicCircleDecor(int meshId, int textureId)
	{
		this.mesh = new Mesh();
		mesh.initiate(meshId, textureId);
		// The speed is 0.2 to 0.4 turns per second in radians, so 0.3 gives about 1.88 rad/s, and
		// a random sign picks the direction.
		spinSpeed = MathUtils.TWO_PI * MathUtils.randomFloatRange(0.2f, 0.4f);
		if (MathUtils.randomBoolean())
			spinSpeed = -spinSpeed;
	}
	
	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		// The angle accumulates without wrapping and is scaled by frame time.
		angle += spinSpeed * deltaTime;
		mesh.setRotation(angle, 0, 1, 0);
		mesh.render();
	}
}
