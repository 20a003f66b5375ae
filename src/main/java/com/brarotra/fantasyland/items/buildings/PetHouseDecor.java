/*
 * A pet house mesh that swings back and forth about the z axis, reversing once it passes plus or
 * minus maxAngle, and sits at a fixed offset from the position it is given.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.Spatial3DSprite;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.ndk.mesh.Mesh;

import javax.microedition.khronos.opengles.GL10;

public class PetHouseDecor extends Spatial3DSprite
{
	private Mesh mesh;
	private float angle;
	private float swingSpeed;

	private final float maxAngle;
	private boolean swingRight;
	
	@Override
	public void setPosition(float x, float y, float z)
	{
		// The offset is added here and the mesh origin reads the resulting position, so the mesh
		// sits at (0.16, 2.6, 1.9) from the caller's point.
		super.setPosition(offsetX + x, offsetY + y, offsetZ + z);
		if (mesh != null)
			mesh.setOrigin(position.x, position.y, position.z);
	}

	public PetHouseDecor(int textureId)
	{
		angle = 0;
		swingRight = true;
		maxAngle = MathUtils.PI_8;
		
		mesh = new Mesh();
		mesh.initiate(R.raw.pet_house_01, textureId);
		// The speed is 0.05 to 0.1 turns per second, roughly 0.31 to 0.63 rad/s.
		swingSpeed = MathUtils.TWO_PI * MathUtils.randomFloatRange(0.05f, 0.1f);
	}

	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		if (mesh != null)
		{
			// Direction flips only after the angle passes the limit, so it can overshoot by one
			// step; at 0.5 rad/s and 0.1 s per frame, each step is 0.05.
			if (swingRight)
			{
				angle += swingSpeed * deltaTime;
				if (angle > maxAngle)
					swingRight = false;
			}
			else
			{
				angle -= swingSpeed * deltaTime;
				if (angle < -maxAngle)
					swingRight = true;
			}
			
			mesh.setRotation(angle, 0, 0, 1);
			mesh.render();
		}
	}

	private float offsetX = 0.16f, offsetY = 2.6f, offsetZ = 1.9f;
}
