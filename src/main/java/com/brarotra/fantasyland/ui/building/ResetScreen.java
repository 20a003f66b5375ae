/*
 * City screen for a visited city, with one reset button at the bottom-right that toggles the
 * camera view.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.ui.buttons.PulseButton;

public class ResetScreen extends CityScreen
{
	private PulseButton resetButton;

	public ResetScreen()
	{
		resetButton = addSimpleButton(R.array.altas1_reset, getPanelWidth() * 0.8f, new ResetToggleListener(this));
		// The button is inset by a fifth of its own size: a 100x60 button lands at viewport width
		// minus 120 and viewport height minus 72.
		resetButton.setPosition(GraphicsContext.getViewportWidth() - resetButton.getWidth() * 1.2f, GraphicsContext.getViewportHeight() - resetButton.getHeight() * 1.2f);
	}

	@Override
	public void onEnter()
	{
		super.onEnter();
		// The button is made once in the constructor but added to buttonList on every entry.
		buttonList.addChild(resetButton);
	}

	@Override
	public void refresh() {
		updateHud(DataManager.instance.getVisitedCity());
	}

	/**
	 * Starts true, so the first press resets the view.
	 */
	boolean resetToggled = true;
}
