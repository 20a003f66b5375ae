package com.brarotra.framework.ui;

/**
 * A container whose children can all be dropped at once.
 */
public class UiContainer extends UIContainer
{
	/**
	 * Drops every child along with the element's own state.
	 */
	@Override
	public void reset()
	{
		super.reset();
		clearChildren();
	}

	public void clearAll()
	{
		clearChildren();
	}
}
