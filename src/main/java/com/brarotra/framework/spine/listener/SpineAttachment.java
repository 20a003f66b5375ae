package com.brarotra.framework.spine.listener;

import com.brarotra.framework.math.Transform2D;
import com.brarotra.ndk.graphics.Sprite2D;

/**
 * An extra image carried by a bone's slot, such as a glow: it follows the slot's transform,
 * shifted by its own offset and scaled, and is drawn when the slot draws.
 */
public class SpineAttachment
{
	private final Sprite2D sprite = new Sprite2D();
	private final Transform2D offset = new Transform2D();
	private final Transform2D transform = new Transform2D();
	private float scale = 1.0f;

	public SpineAttachment(int imageId, float x, float y)
	{
		sprite.setImageId(imageId);
		Transform2D.setTranslation(x, y, offset);
	}

	public void setColor(float r, float g, float b, float a)
	{
		sprite.setColor(r, g, b, a);
	}

	public void setScale(float scale)
	{
		this.scale = scale;
	}

	/**
	 * Called with the slot's world transform each time the slot updates it.
	 */
	public void onTransform(Transform2D slotTransform)
	{
		Transform2D.multiply(offset, slotTransform, transform);
		transform.scale(transform.getScaleX() * scale);
	}

	public void update(float dt)
	{
		sprite.setTransform(transform.m00, transform.m10, transform.m01, transform.m11, transform.translateX, transform.translateY);
		sprite.draw(dt);
	}
}
