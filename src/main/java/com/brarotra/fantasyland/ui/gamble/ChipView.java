/*
 * Item row whose background is sized from GambleScene.screenWidth, with an icon offset by -0.3 of
 * its width and a six-digit right-aligned number that starts at 0. setProgress writes a value into
 * that number, and showArrow switches its float parser to '>' with 2.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.RightAlignedNumberText;

class ChipView extends UIImage
{
	final GambleScene owner;
	
	private float iconScale = 0.243f;
	private UIGroup chipSprite;
	private UIImage iconSprite;

	private float offsetX = -0.3f;
	private float arrowX = 0.4f;
	
	public ChipView(GambleScene value, int resId)
	{
		owner = value;
		
		setTextureByWidth(R.array.altas10_item_bk, iconScale * GambleScene.screenWidth);
		buildChip(resId);
	}
	
	void buildChip(int resId)
	{
		float height = getHeight();
		
		iconSprite = new UIImage();
		iconSprite.setTextureByHeight(resId, height);
		addChild(iconSprite);
		iconSprite.setPosition(getWidth() * offsetX, 0);
		
		// The number is 75% of the background height and is offset by half that height to line up
		// with the icon's row.
		int numberHeight = (int)(height * 0.75f);
		int numberWidth = (int)(numberHeight * CityScreen.numberAtlas.getAspectRatio());
		
		chipSprite = new UIGroup();
		RightAlignedNumberText text = new RightAlignedNumberText(6);
		text.initiate(CityScreen.numberAtlas.getMesh(), numberWidth, numberHeight, numberWidth);
		chipSprite.setText(text);
		
		addChild(chipSprite);
		chipSprite.setPosition(getWidth() * arrowX, -numberHeight / 2);
		chipSprite.setNumber(0.0);
	}
	
	public void setProgress(float value)
	{
		chipSprite.setNumber(value);
	}
	
	public void showArrow()
	{
		chipSprite.getText().setFloatParser('>', 2);
	}
}
