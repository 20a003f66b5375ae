package com.brarotra.framework.ui;

/**
 * A panel node: entered and left as a whole, its children drawn over it.
 */
public class UIContainer extends UiElement
{
	public void onEnter()
	{
		setVisible(true);
	}

	public void onExit()
	{
		setVisible(false);
	}
}
