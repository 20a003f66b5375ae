/*
 * A half-transparent pulsing button on a black background that shows three numbers side by side,
 * each in its own color, drawn with the city number atlas. The constructor builds the three labels
 * and lays them out with zeros. Callers then update them through layoutLabels, which sets the
 * values and recomputes the row's position, because label widths change with the number of digits.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.text.SpriteSheet;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.ndk.graphics.LeftAlignedNumberText;

class AllianceThreeLabelButton extends PulseButton
{
	private UIGroup labelLeft;
	private UIGroup labelMiddle;
	private UIGroup labelRight;
	private SpriteSheet font = CityScreen.numberAtlas;
	/**
	 * padding serves as the character height. charWidth comes from the atlas aspect ratio and is
	 * also used as the character spacing.
	 */
	private float padding = UiUtils.scaleHeight(0.032f);
	private float charWidth = font.getAspectRatio() * padding;

	public AllianceThreeLabelButton(int leftColor, int middleColor, int rightColor, int count)
	{
		labelLeft = createLabel(com.brarotra.fantasyland.ui.UiUtils.getColorArray(leftColor), count);
		labelMiddle = createLabel(com.brarotra.fantasyland.ui.UiUtils.getColorArray(middleColor), count);
		labelRight = createLabel(com.brarotra.fantasyland.ui.UiUtils.getColorArray(rightColor), count);
		layoutLabels(0, 0, 0);

		// The background is nine character widths wide and two character heights tall.
		setImage(R.array.altas1_ui_black, charWidth * 9, padding * 2);
		setAlpha(0.5f);
	}

	private UIGroup createLabel(float[] color, int count)
	{
		UIGroup group = new UIGroup();
		LeftAlignedNumberText text = new LeftAlignedNumberText(count);
		text.initiate(font.getMesh(), (int) charWidth, (int) padding, (int) charWidth);
		text.setFloatParser(':', 0);
		group.setNumberText(text);
		group.setColor(color);
		addChild(group);
		return group;
	}

	public void layoutLabels(int leftInt, int middleInt, int rightInt)
	{
		labelLeft.setValue(leftInt);
		labelMiddle.setValue(middleInt);
		labelRight.setValue(rightInt);

		// center the three labels side by side
		float leftWidth = labelLeft.getWidth();
		float middleWidth = labelMiddle.getWidth();
		float rightWidth = labelRight.getWidth();
		// With widths 30, 20 and 10, the total is 60, so the labels start at x = -30, 0 and 20,
		// and the row spans -30 to 30.
		float offsetX = -(leftWidth + middleWidth + rightWidth) * 0.5f;
		float offsetY = -padding * 0.5f;
		labelLeft.setPosition(offsetX, offsetY);
		offsetX += leftWidth;
		labelMiddle.setPosition(offsetX, offsetY);
		offsetX += middleWidth;
		labelRight.setPosition(offsetX, offsetY);
	}
}
