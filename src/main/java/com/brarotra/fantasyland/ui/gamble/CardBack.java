/*
 * Face-down card whose sprite is one card slot wide and scaled by CardFan.tweenScale. The sprite
 * is offset by half its width and height from the element, which starts at the viewport centre,
 * and the getters report the sprite's size.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiElement;

public class CardBack extends UiElement
{
	private UIImage sprite = new UIImage();
	
	public CardBack()
	{
		sprite.setTextureByWidth(R.array.altas10_cardback, CardViewGroup.cardWidth * GraphicsContext.getViewportWidth());
		sprite.setScale(CardFan.tweenScale);
		sprite.setPosition(sprite.getWidth() / 2, (-sprite.getHeight()) / 2);
		addChild(sprite);
		
		setPosition(GraphicsContext.scaleWidth(0.5f), GraphicsContext.scaleHeight(0.5f));
	}
	
	public float getCardWidth()
	{
		return sprite.getWidth();
	}
	
	public float getCardHeight()
	{
		return sprite.getHeight();
	}
}
