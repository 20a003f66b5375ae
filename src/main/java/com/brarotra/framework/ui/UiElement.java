package com.brarotra.framework.ui;

/**
 * A UI node that can be shown and hidden as a whole and that groups other elements.
 */
public class UiElement extends UiNode
{
	public void add(UiNode child)
	{
		addChild(child);
	}

	public void remove(UiNode child)
	{
		removeChild(child);
	}

	public void addButton(UiNode button)
	{
		addChild(button);
	}

	public void removeButton(UiNode button)
	{
		removeChild(button);
	}

	/**
	 * Brings the shown content up to date; an element passes it on to its child elements.
	 */
	public void refresh()
	{
		if (children != null)
		{
			for (int i = 0; i < children.size(); ++i)
			{
				Object child = children.get(i);
				if (child instanceof UiElement)
					((UiElement)child).refresh();
			}
		}
	}

	/**
	 * Puts the element back to rest for reuse: actions stopped, scale and angle cleared.
	 */
	public void reset()
	{
		resetState();
	}

	/**
	 * Shows the element and runs the actions attached to it (as HeroEquipItemUI.returnToStorage
	 * and the editor's arrows take it: they attach, then show).
	 */
	public void show()
	{
		setVisible(true);
		startActions();
		onShow();
	}

	public void hide()
	{
		setVisible(false);
		onHide();
	}

	/**
	 * Called after the element is shown; subclasses bring their content up here.
	 */
	public void onShow()
	{
	}

	/**
	 * Called after the element is hidden.
	 */
	public void onHide()
	{
	}

	public void hide(boolean hidden)
	{
		setVisible(!hidden);
	}
}
