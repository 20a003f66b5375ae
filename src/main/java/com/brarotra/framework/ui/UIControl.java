package com.brarotra.framework.ui;

/**
 * A UI element built from attached images.
 */
public class UIControl extends UiElement
{
	public void attachImage(UIImage image)
	{
		addChild(image);
	}

	public void release()
	{
		dispose();
	}
}
