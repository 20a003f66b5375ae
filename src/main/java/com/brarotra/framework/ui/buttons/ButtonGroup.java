package com.brarotra.framework.ui.buttons;

import com.brarotra.framework.ui.UiElement;
import com.brarotra.framework.ui.UiNode;

/**
 * Buttons are checked in order they added.
 *
 */
public class ButtonGroup extends UiElement
{
	/**
	 * Set by the first hit and kept until enableAll, so only one child is tapped per round.
	 */
	private boolean pressed;

	@Override
	public boolean contains(float x, float y)
	{
		if (children != null)
		{
			final int size = children.size();
			for (int i = 0; i < size; ++i)
			{
				// Children are checked in insertion order, so the first overlapping child wins.
				ButtonLifecycle button = (ButtonLifecycle)children.get(i);
				if (button.contains(x, y))
				{
					if (!pressed)
					{	
						for (int j = 0; j < size; ++j)
						{
							// Every other child is disabled before the hit one handles its tap.
							if (i != j)
								((ButtonLifecycle)children.get(j)).disable();
						}
						
						button.handleTap();
						pressed = true;
					}
					// Hits after the first still report true so the touch stays claimed.
					return true;
				}
			}
		}
		
		return false;
	}
	
	@Override
	public void addChild(UiNode child)
	{
		// Non-ButtonLifecycle children are silently ignored, keeping the casts in contains safe.
		if (child instanceof ButtonLifecycle)
			super.addChild(child);
	}

	@Override
	public void removeChild(UiNode child)
	{
		if (child instanceof ButtonLifecycle)
			super.removeChild(child);
	}

	@Override
	public void clearChildren()
	{
		if (children != null)
		{
			for (int i = 0; i < children.size(); ++i)
			{
				UiNode node = (UiNode)children.get(i);
				// Detaching unlocks Button children so they stop receiving touch events.
				node.setParent(null);
			}
			children.clear();
		}
	}
	
	/**
	 * The listeners end their tap by hiding their group (the hero editor's, the gem
	 * inlay view's take-off, the equipment arrange's, the battle guide's) and then use it again,
	 * shown, with no call that shows it: for a group, hiding ends the tap's round, as enableAll.
	 */
	@Override
	public void hide()
	{
		enableAll();
	}

	/**
	 * Takes taps again, as enableAll: the overlays' button listeners end by refreshing their group.
	 */
	@Override
	public void refresh()
	{
		super.refresh();
		enableAll();
	}

	public boolean isPressed()
	{
		return pressed;
	}
	
	/**
	 * Disables every child but the given one and marks the group pressed, as a hit in contains
	 * does; enableAll ends it.
	 */
	public void disableOthers(ButtonLifecycle button)
	{
		if (children != null)
		{
			final int size = children.size();
			for (int i = 0; i < size; ++i)
			{
				ButtonLifecycle other = (ButtonLifecycle)children.get(i);
				if (other != button)
					other.disable();
			}
		}

		pressed = true;
	}

	public void enableAll()
	{
		if (children != null)
		{
			final int size = children.size();
			for (int i = 0; i < size; ++i)
			{
				ButtonLifecycle button = (ButtonLifecycle)children.get(i);
				button.enable();
			}
		}
		
		pressed = false;
	}
}
