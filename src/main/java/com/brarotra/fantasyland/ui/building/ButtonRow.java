/*
 * Lays out the bottom button row of a ReturnMenuScreen. The constructor pins the return button
 * near the bottom-left and stores it at index 0. Each addButton creates a bouncing button through
 * the owner screen and appends it. layoutButtons must run after the last addButton: it centres
 * only the buttons after index 0, and the return button keeps its place.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.buttons.Button;
import com.brarotra.framework.ui.buttons.PulseButton;

import java.util.ArrayList;

class ButtonRow
{
	final ReturnMenuScreen owner;
	public ButtonRow(ReturnMenuScreen returnMenuScreen, PulseButton returnButton) {
		owner = returnMenuScreen;
		buttons = new ArrayList();

		firstButtonHeight = returnButton.getHeight();
		returnButton.setPosition(returnButton.getWidth() * 0.1f, GraphicsContext.getViewportHeight() - returnButton.getHeight());
		buttons.add(returnButton);
	}

	public PulseButton addButton(int textureResourceId, DragCallback dragCallback)
	{
		// Passes the return button's height in the argument where ReturnMenuScreen passes the
		// panel width, so each row button is sized from the first button.
		PulseButton button = owner.addSimpleButton(textureResourceId, firstButtonHeight, dragCallback);
		button.addAction(UiUtils.createBounceAction(-1));
		buttons.add(button);

		return button;
	}

	// Centres every button after the first one in a row along the bottom edge.
	public void layoutButtons()
	{
		if (buttons.size() > 1)
		{
			float buttonsWidth = 0;
			for (int i = 1; i < buttons.size(); ++i)
				buttonsWidth += ((PulseButton)buttons.get(i)).getWidth();

			// Each button takes its own width plus a tenth, so the row counts as 1.1 times the
			// summed widths. For example, two 100-wide buttons sum to 200, startX is the centre
			// minus 110, and the buttons land at centre-110 and centre.
			float startX = GraphicsContext.scaleWidth(0.5f) - 1.1f * buttonsWidth * 0.5f;
			// The row's y comes from the first row button's height, so every button shares that y
			// whatever its own height.
			float startY = GraphicsContext.getViewportHeight() - ((PulseButton)buttons.get(1)).getHeight();
			for (int i = 1; i < buttons.size(); ++i)
			{
				Button button = (Button)buttons.get(i);
				button.setPosition(startX, startY);
				startX += button.getWidth() * 1.1f;
			}
		}
	}

	private ArrayList buttons;
	private float firstButtonHeight;
}
