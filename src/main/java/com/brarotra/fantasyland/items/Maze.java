/*
 * Size-7 adventure item. On maps at least GameConfig.instanceOpenLevel in size it carries a soul
 * effect, kept one unit along X and two units above it, which is queued for depth-masked rendering
 * each time the maze renders.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ThemeConfig;
import com.brarotra.fantasyland_cn.uc.R;

import javax.microedition.khronos.opengles.GL10;

public class Maze extends GameItem
{
	private SoulEffect soulEffect;

	public Maze(int level, CityScene world)
	{
		super(GlobalType.adventure, world);
		
		int model = ThemeConfig.getModelId(0, level);
		init(R.raw.maze, model, 7);
		transform.setScale(0.6f, 0.6f, 0.6f);
		
		if (world.getMapSize() >= GameConfig.instanceOpenLevel)
		{
			soulEffect = new SoulEffect();
			soulEffect.setRadius(1);
			soulEffect.setSpeed(12.566371f);
			soulEffect.setRotation(90, 0, 1, 0);
		}
	}

	@Override
	public void setPosition(float x, float y, float z)
	{
		super.setPosition(x, y, z);
		
		if (soulEffect != null)
			soulEffect.setPosition(x + 1, y + 2, z);
	}

	@Override
	public void render(GL10 gl, float elapsedFrameTime)
	{
		super.render(gl, elapsedFrameTime);

		// The soul effect is queued here rather than drawn, so it renders in the depth-masked
		// pass.
		if (soulEffect != null)
			DepthMaskedRenderQueue.instance.add(soulEffect);
	}

	@Override
	public boolean isSelectable()
	{
		return false;
	}
}
