/*
 * Non-selectable windmill with a separate fan mesh kept at a fixed offset from the body. The fan
 * spins about the Z axis at a random 0.2 to 0.4 turns per second in a random direction. update
 * only advances the angle, and render draws the body before setting the fan rotation and drawing
 * the fan.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.fantasyland.configs.items.ThemeConfig;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.ndk.mesh.Mesh;

import javax.microedition.khronos.opengles.GL10;

public class Windmill extends GameItem
{
	private Mesh fan;
	private float angle;
	private float spinSpeed;
	private float offsetX = 0;
	private float offsetY = 2.94f;
	private float offsetZ = 0.1f;

	public Windmill(int level, CityScene world)
	{
		super(null, world);

		int model = ThemeConfig.getModelId(0, level);
		init(R.raw.windmill, model, 4);

		fan = new Mesh();
		fan.initiate(R.raw.windmillfan, model);

		spinSpeed = MathUtils.randomFloatRange(0.2f, 0.4f) * MathUtils.TWO_PI;
		if (MathUtils.randomBoolean())
			spinSpeed *= -1;
	}

	@Override
	public void update(float elapsedTime)
	{
		super.update(elapsedTime);
		angle += spinSpeed * elapsedTime;
	}

	@Override
	public void setPosition(float x, float y, float z)
	{
		super.setPosition(x, y, z);
		// The fan origin sits 2.94 above and 0.1 along Z from the item's position.
		fan.setOrigin(position.x + offsetX, position.y + offsetY, position.z + offsetZ);
	}

	@Override
	public void render(GL10 gl, float elapsedTime)
	{
		super.render(gl, elapsedTime);
		
		fan.setRotation(angle, 0, 0, 1);
		fan.render();
	}

	@Override
	public boolean isSelectable()
	{
		return false;
	}
}
