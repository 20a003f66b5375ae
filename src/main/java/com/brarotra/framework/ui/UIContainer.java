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

	/**
	 * Releases the panel: its actions stop and it and its children are detached.
	 */
	public void release()
	{
		dispose();
	}

	/**
	 * Passes a tap at a screen point to the children, topmost (last drawn) first, in this
	 * container's coordinates; true when a child took it.
	 */
	protected boolean onTap(float x, float y)
	{
		if (children == null)
			return false;
		float localX = x - getWorldX();
		float localY = y - getWorldY();
		for (int i = children.size() - 1; i >= 0; --i)
		{
			if (((UiNode)children.get(i)).onTouch(localX, localY))
				return true;
		}
		return false;
	}
}
