package com.brarotra.fantasyland.controls;

/**
 * Allow only one of the toggle buttons to be checked at a time.
 */
class ToggleGroup implements ToggleSelectListener
{
	private final MyToggleButton[] buttons;

	ToggleGroup(MyToggleButton[] buttons)
	{
		this.buttons = buttons;
	}

	@Override
	public void onSelect(MyToggleButton selected)
	{
		// Every other button is unchecked, even ones that were already off.
		for (MyToggleButton button : buttons)
		{
			if (button == selected)
				button.setCheckState(true);
			else
				button.setCheckState(false);
		}
	}
}
