/*
 * Keeps a set of toggle text buttons mutually exclusive: selecting one checks it and unchecks
 * every other button in the array.
 */
package com.brarotra.fantasyland.controls;

class ToggleButtonGroup implements ToggleButtonListener
{
	private final MyToggleTextButton[] buttons;

	ToggleButtonGroup(MyToggleTextButton[] buttons)
	{
		this.buttons = buttons;
	}

	@Override
	public void onButtonSelected(MyToggleTextButton button)
	{
		for (MyToggleTextButton each : buttons)
		{
			if (each == button)
				each.setCheckState(true);
			else
				each.setCheckState(false);
		}
	}
}
