/*
 * A corner level indicator: a centered number over a corner image whose height is 5% of the scaled
 * screen height. setLevel updates the number and picks the narrow image for one digit or the wide
 * one for two. Negative levels leave the number and image unchanged, and draw hides the whole
 * badge for level zero or below.
 */
package com.brarotra.fantasyland.ui;

import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.ndk.graphics.CenterAlignedNumberText;

import javax.microedition.khronos.opengles.GL10;

public class LevelBadge extends UIImage {
	
	private UIGroup frame;
	private int level;
	private float unit;
	private float halfUnit;
	private float size;
	private float innerSize;

	public LevelBadge()
	{
		frame = new UIGroup();
		unit = UiUtils.scaleHeight(0.05f);
		halfUnit = unit * 0.5f;
		// The glyph width is the atlas aspect ratio times half the unit, and the inner size is 90%
		// of that.
		size = CityScreen.numberAtlas.getAspectRatio() * halfUnit;
		innerSize = size * 0.9f;
		CenterAlignedNumberText levelNumber = new CenterAlignedNumberText(3);
		levelNumber.initiate(CityScreen.numberAtlas.getMesh(), (int)size, (int)halfUnit, (int)innerSize);
		frame.setNumberText(levelNumber);
		addChild(frame);
	}
	
	public void setLevel(int level)
	{
		this.level = level;
		if (level >= 0)
		{
			frame.getNumberText().setValue(level);
			// two-digit levels use the wider corner image
			if (level < 10)
				setImageByHeight(R.array.altas1_corner0, unit);
			else
				setImageByHeight(R.array.altas1_corner1, unit);
		}
	}
	
	@Override
	public void draw(GL10 gl, float dtime)
	{
		if (level > 0)
			super.draw(gl, dtime);
	}
}
