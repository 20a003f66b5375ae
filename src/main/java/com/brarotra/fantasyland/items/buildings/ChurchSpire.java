/*
 * Draws a church-top mesh that rocks about the z axis, placed at a fixed offset from the position
 * it is given. Each draw call advances the angle by angularSpeed times deltaTime and reverses
 * direction after passing ±maxAngle.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.configs.items.ThemeConfig;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.Spatial3DSprite;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.ndk.mesh.Mesh;

import javax.microedition.khronos.opengles.GL10;

class ChurchSpire extends Spatial3DSprite
{
	private float angle;
	private float angularSpeed;
	private boolean rising;
	private final float maxAngle;
	/**
	 * Assigned after super(), so any call that runs during the superclass constructor sees it as
	 * null.
	 */
	private Mesh mesh;
	
	public ChurchSpire()
	{
		super();
		maxAngle = 0.5235989f;
		rising = true;
        angle = 0;
		mesh = new Mesh();
		mesh.initiate(R.raw.church_top, ThemeConfig.getModelId(0, 2));
		// Gives each spire its own speed of TWO_PI times 0.05–0.1, which is about 0.31–0.63 per
		// unit of deltaTime.
		angularSpeed = MathUtils.TWO_PI * MathUtils.randomFloatRange(0.05f, 0.1f);
	}
	
	@Override
	public void setPosition(float x, float y, float z)
	{
		// The mesh sits 1 unit right of and 3.4 units above the given point.
		super.setPosition(x + 1, y + 3.4f, z);
		if (mesh != null)
			mesh.setOrigin(position.x, position.y, position.z);
	}
	
	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		if (mesh != null)
		{
			// swing back and forth between -maxAngle and maxAngle
			if (rising)
			{
				angle += angularSpeed * deltaTime;
				// Reverses only after the angle passes the limit, so it can overshoot by up to one
				// step.
				if (angle > maxAngle)
					rising = false;
			}
			else
			{
				angle -= angularSpeed * deltaTime;
				if (angle < -maxAngle)
					rising = true;
			}
			mesh.setRotation(angle, 0, 0, 1);
			mesh.render();
		}
	}
}
