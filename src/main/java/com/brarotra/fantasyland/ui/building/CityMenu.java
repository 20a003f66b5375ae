/*
 * Side menu of the player's city with build, backpack and home buttons, laid out once after all of
 * them are added.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.buttons.PulseButton;

public class CityMenu extends CityButtonPanel
{
	private PulseButton buildButton;

	public CityMenu(float panelWidth)
	{
		super(panelWidth);

		// The build button exists only if building is allowed when the menu is made; otherwise
		// buildButton stays null.
		if (DataManager.instance.canBuild())
			buildButton = addSlideButton(panelWidth, R.array.altas1_build_button, new BuildingOpenListener(this));
		addSlideButton(panelWidth, R.array.altas1_backpack_button, new SceneChangeListener(this));
		addSlideButton(panelWidth, R.array.altas1_backhome, new ResetButtonListener(this));

		layoutButtons();
	}

	@Override
	public void endPress() {
		// Fades the build button to 0.5 once building is no longer allowed; this does nothing when
		// the button was never created.
		if (buildButton != null && !DataManager.instance.canBuild())
			buildButton.fadeTo(0.5f);
	}
}
