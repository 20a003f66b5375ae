package com.brarotra.framework.ui;

/**
 * A layer that elements attach themselves to.
 */
public class UiLayer extends UiElement
{
	public void addElement(UiNode element)
	{
		addChild(element);
	}
}
