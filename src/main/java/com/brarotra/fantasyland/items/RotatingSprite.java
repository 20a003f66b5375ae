/*
 * Screen-centred sprite, 1.2 scaled widths across, whose angle equals the total elapsed time. Each
 * update advances the angle and queues the object on the front render queue, where draw renders
 * the sprite.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.framework.base.RectangleSprite;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

public class RotatingSprite extends RectangleSprite
{
	private Sprite2D sprite = new Sprite2D();
	private float elapsed;

	public RotatingSprite(int drawable)
	{
		sprite.setTexture(drawable);
		sprite.setSize(GraphicsContext.scaleWidth(1.2f));
		sprite.setPosition(GraphicsContext.scaleWidth(0.5f), GraphicsContext.scaleHeight(0.5f));
	}

	@Override
	public void update(float elapseTime)
	{
		elapsed += elapseTime;
		// The angle is accumulated time and is never wrapped.
		sprite.setAngle(elapsed);
		FrontRenderQueue.instance.add(this);
	}

	@Override
	public void draw(GL10 gl, float elapsedFrameTime)
	{
		sprite.render(elapsedFrameTime);
	}
}
