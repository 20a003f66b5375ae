/*
 * A PulseButton that flips between a normal and a selected frame each time its release fires, and
 * can carry an icon child fitted to 80% of its size.
 */
package com.brarotra.framework.ui.buttons;

import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.ITexture;

public class ToggleButton extends PulseButton
{
	private boolean selected;
	private int normalFrame;
	private int selectedFrame;

	private UIImage icon;
	
	public ToggleButton(int normalFrame, int selectedFrame)
	{
		this.normalFrame = normalFrame;
		this.selectedFrame = selectedFrame;
	}
	
	public ToggleButton(int iconFrame, int normalFrame, int selectedFrame)
	{
		icon = new UIImage();
		icon.setFrame(iconFrame);
		addChild(icon);
		this.normalFrame = normalFrame;
		this.selectedFrame = selectedFrame;
	}
	
	@Override
	protected void fireRelease()
	{
		// Flipping first lets the release listener read the new selection.
		setSelected(!selected);
		super.fireRelease();
	}
	
	public boolean isSelected()
	{
		return selected;
	}
	
	@Override
	public void setSize(final float width, final float height)
	{
		super.setSize(width, height);
		if (icon != null)
		{
			final float w = width * 0.8f;
			final float h = height * 0.8f;
			
			final ITexture texture = icon.getTextureRegion().getTexture();
			// Only one side is set: a wider texture fixes the icon's height, otherwise its width;
			// for example, a 100 by 50 button gives height 40 for a wide icon.
			if (texture.getWidth() > texture.getHeight())
				icon.setHeight(h);
			else
				icon.setWidth(w);
		}
	}
	
	/**
	 * Scales the icon drawn over the button; without an icon nothing changes.
	 */
	public void setIconScale(float scale)
	{
		if (icon != null)
			icon.setScale(scale);
	}
	
	/**
	 * Releases the button: its actions stop and it and its children are detached.
	 */
	public void release()
	{
		dispose();
	}
	
	public void setSelected(boolean selected)
	{
		this.selected = selected;
		setFrame(selected ? selectedFrame : normalFrame);
	}
	
	public void updateSelection(float deltaTime)
	{
		// With no sprite yet, reapplying the selection's frame comes first; the next check still
		// guards against a sprite that stays null.
		if (sprite == null)
			setSelected(selected);

		if (sprite != null)
		{
			sprite.setHeightConstrainProportion(deltaTime);
			setSize(sprite.getWidth(), deltaTime);
		}
	}
}
