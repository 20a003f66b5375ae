/*
 * A UI element that pairs a number label, rendered left-aligned with the given font metrics, with
 * an image marker. The owner feeds values through setProgress and places the bar with moveTo.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.framework.ui.NumberLabel;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiElement;
import com.brarotra.ndk.graphics.LeftAlignedNumberText;
import com.brarotra.ndk.graphics.TextBuilder;

class AllianceArmyBar extends UiElement
{
	NumberLabel slots = new NumberLabel(10);
	UIImage marker;

	AllianceArmyBar(int markerIndex, TextBuilder font, float charWidth, float charHeight, float charSpace)
	{
		LeftAlignedNumberText text = new LeftAlignedNumberText(12);
		text.initiate(font, (int) charWidth, (int) charHeight, (int) charSpace);
		slots.setRenderer(text);
		addChild(slots);

		marker = new UIImage();
		marker.setImage(markerIndex, charWidth * 4);
		// The marker is moved left by half its own width, so it is centered on the bar's origin,
		// and half a character height along y.
		marker.setPosition(-marker.getWidth() * 0.5f, charHeight * 0.5f);
		addChild(marker);
	}

	public void setProgress(int index, int stars)
	{
		slots.setValues(index, stars);
	}

	@Override
	public void moveTo(float localX, float localY)
	{
		// shift right so the centered marker stays inside the bar
		float markerWidth = marker.getWidth();
		// For a marker 40 wide, moveTo(0, y) puts the bar at x = 40.
		setPosition(markerWidth + localX, localY);
	}
}
