/*
 * Non-selectable monument item built from the monument mesh with a four-cell footprint and theme
 * model (1, 0).
 */
package com.brarotra.fantasyland.items;

import com.brarotra.fantasyland.configs.items.ThemeConfig;
import com.brarotra.fantasyland_cn.uc.R;

public class Monument extends GameItem
{
	public Monument(CityScene city)
	{
		super(GlobalType.monument, city);

		init(R.raw.monument, ThemeConfig.getModelId(1, 0), 4);
	}

	@Override
	public boolean isSelectable()
	{
		return false;
	}
}
