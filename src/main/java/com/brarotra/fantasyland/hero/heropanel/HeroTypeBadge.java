/*
 * Draws a translucent black strip along the bottom of a hero panel, sized from the panel
 * background and the HeroPanelBase margin and height ratios. For a non-negative level it adds a
 * medal icon for the hero type, and a number group child holding the level text. setLevel rebuilds
 * that text and can be called again to change it.
 */
package com.brarotra.fantasyland.hero.heropanel;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.MedalResources;
import com.brarotra.fantasyland.ui.equip.EquipItemInfo;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.CenterAlignedNumberText;

public class HeroTypeBadge extends UIImage
{
	final HeroPanelBase base;
	private UIImage icon;
	private UIGroup levelText;
	
	public HeroTypeBadge(HeroPanelBase base, int level, GlobalType type)
	{
		this.base = base;
		
		float x = base.getLeft();
		float y = base.getBottom();
		float extraX = base.background.getWidth() * HeroPanelBase.leftMarginRatio;
		float w = base.background.getWidth() - extraX * 2;
		float h = base.background.getHeight() * HeroPanelBase.barHeightRatio * 1.5F;
		setTexture(R.array.altas9_trans_black_9, w, h);
		// The strip is inset by extraX on each side and raised by the border ratio of the
		// background height.
		setPosition(x + w / 2 + extraX, y + h / 2 + HeroPanelBase.borderRatio * base.background.getHeight());
		
		// A negative level leaves icon and levelText null, so the badge is a plain strip and
		// setLevel does nothing.
		if (level >= 0)
		{
			int atlasId = MedalResources.medalAtlas(type);
			icon = new UIImage();
			float size = base.background.getWidth() * 0.25F;
			icon.setTextureByWidth(atlasId, size);
			icon.setPosition(-icon.getWidth() / 2 + size * 0.4F, h * 0.1F);
			levelText = new UIGroup();
			setLevel(level);
			
			icon.addChild(levelText);
			addChild(icon);
		}
	}
	
	public void setLevel(int level)
	{
		if (level < 0 || levelText == null)
			return ;
		
		// The shown level is one-based, so 4 becomes 5 before formatting.
		level += 1;
		
		int levelCount = MathUtils.countDigits(level);
		// The text gets one slot more than the digit count, and that slot at index levelCount is
		// set to ':' below.
		CenterAlignedNumberText displayText = new CenterAlignedNumberText(levelCount + 1);
		int textWidth = (int) (icon.getWidth() * 0.22F);
		int textHeight = (int) (textWidth * 1.5F);
		// Single digits are spaced a full glyph width apart, and longer numbers are spaced at 80%
		// of it.
		int xInterval = (int) (levelCount == 1 ? textWidth : textWidth * 0.8F);
		displayText.setFont(EquipItemInfo.DATA_NUMBER_ATLAS.getMesh(), textWidth, textHeight, xInterval);
		levelText.setNumberText(displayText);
		levelText.getNumberText().setChar(':', levelCount);

		float numberPartOffset = 0;
		
		levelText.setPosition(0, icon.getHeight() * 0.35F);
		
		// digits in written order after the point, e.g. 12 -> 0.12
		while (level > 0)
		{
			// A single digit works the same way: level 6 becomes 0.6.
			numberPartOffset = numberPartOffset / 10 + (level % 10) / 10F;
			level /= 10;
		}
		
		levelText.setNumber(numberPartOffset);
	}

}
