/*
 * Building item that places a scrolling layer on top of the base building and registers it as a
 * listener, so the layer follows the item.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.ScrollingLayer;
import com.brarotra.fantasyland_cn.uc.R;

public class BrickTopBuilding extends BuildingItem
{
	private ScrollingLayer brickModel = new ScrollingLayer();

	protected BrickTopBuilding(GlobalType type, int itemId, CityScene scene)
	{
		super(type, itemId, scene);
        // The layer uses the brick top model and the water texture, and the two numeric arguments
        // go to the layer's init unchanged.
        brickModel.init(R.raw.brick5_top, R.drawable.water, 0, -0.66f);
        addListener(brickModel);
	}
}
