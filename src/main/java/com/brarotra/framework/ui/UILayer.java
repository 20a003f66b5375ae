package com.brarotra.framework.ui;

/**
 * A layer of UI elements drawn together, in the order added.
 */
public class UILayer extends UiElement
{
	public void clear()
	{
		clearChildren();
	}
}
