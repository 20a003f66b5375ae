/*
 * A building that, from level 4 up, gains a spinning magic circle decor textured by the world's
 * level theme.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.configs.items.ThemeConfig;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;

public class MagicBuilding extends BuildingItem
{
	private MagicCircleDecor magicEffect;

	protected MagicBuilding(GlobalType type, int id, CityScene scene)
	{
		super(type, id, scene);
	}
	
	@Override
	public void init(int level, int xx, int yy)
	{
		super.init(level, xx, yy);
		
		// Levels below 4 get no decor. Since init may run more than once, the null check below
		// keeps a single decor once one exists.
		if (this.level < 4)
			return;

		if (magicEffect == null)
		{
			int texture = ThemeConfig.getModelId(0, world.getLevelType());
			magicEffect = new MagicCircleDecor(R.raw.magic_dec, texture);
			addListener(magicEffect);
		}
	}
}
