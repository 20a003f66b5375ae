/*
 * Draws a second inner image, set from the constructor's layer id, underneath this one. Colour and
 * origin changes are passed on to the inner image so the two stay aligned.
 */
package com.brarotra.fantasyland.ui;

import com.brarotra.framework.ui.UIImage;

import javax.microedition.khronos.opengles.GL10;

public class LayeredPanel extends UIImage
{
	private UIImage inner = new UIImage();
	
	public LayeredPanel(int layer)
	{
		inner.setImage(layer);
	}
	
	@Override
	public void setColor(float red, float green, float blue)
	{
		super.setColor(red, green, blue);
		inner.setColor(red, green, blue);
	}
	
	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		inner.draw(gl, deltaTime);
		super.draw(gl, deltaTime);
	}

	@Override
	public void setOrigin(float x, float y)
	{
		super.setOrigin(x, y);
		inner.setOrigin(x, y);
	}
}
