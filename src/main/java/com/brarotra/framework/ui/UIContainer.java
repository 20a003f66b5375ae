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
	 * Hit test of a screen point against the shown children, topmost (last drawn) first; a child's
	 * own test acts on the hit (a button group taps its button).
	 */
	public boolean hitTest(float x, float y)
	{
		for (int i = children == null ? -1 : children.size() - 1; i >= 0; --i)
		{
			if (((UiNode)children.get(i)).isVisible() && ((UiNode)children.get(i)).contains(x, y))
				return true;
		}
		return false;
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
