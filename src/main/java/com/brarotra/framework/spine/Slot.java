/*
 * Draws one bone's attachment as a Sprite2D. Its transform combines the attachment's transform
 * with the bone's world matrix. It is recomputed on every draw and reported to an optional
 * listener that can follow the slot. Colour comes from the bone, multiplied by the skeleton colour
 * unless the bone is restricted and the skeleton is not pose-only.
 */
package com.brarotra.framework.spine;

import com.brarotra.framework.math.Transform2D;
import com.brarotra.framework.spine.listener.SpineAttachment;
import com.brarotra.ndk.graphics.Sprite2D;

public class Slot 
{
	private Sprite2D sprite;
	private Transform2D transform;

	/**
	 * Image shown by the sprite; 0 when the attachment was set to null.
	 */
	public int imageId;
	final Bone bone;
	com.brarotra.framework.spine.data.Slot attachment;
	SpineAttachment listener;

	public Slot(Bone bone)
	{
		this.bone = bone;
		sprite = new Sprite2D();
		transform = new Transform2D();
	}

	public Sprite2D getSprite()
	{
		return sprite;
	}

	public void setListener(SpineAttachment listener)
    {
	    this.listener = listener;
    }

	public void setAttachment(com.brarotra.framework.spine.data.Slot attachment)
	{
		this.attachment = attachment;
		if (this.attachment != null)
		{
			this.imageId = this.attachment.getId();
			this.sprite.setImageId(imageId);
			// The sprite's scale is reset to 1 whenever an image is assigned.
			this.sprite.setScale(1.0f);
		}
		else
			this.imageId = 0;
	}
	
	public void draw(float dt)
	{
		updateTransform();
		// The listener only advances while the bone is fully opaque.
		if (listener != null && bone.alpha == 1.0f)
			listener.update(dt);
		// Channels are premultiplied by bone alpha: bone colour (1, 0.5, 0, 0.5) under a white
		// skeleton gives (0.5, 0.25, 0, 0.5).
		if (!bone.skeleton.poseOnly && bone.restricted)
			sprite.setColor(bone.red * bone.alpha, bone.green * bone.alpha, bone.blue * bone.alpha, bone.alpha);
		else 
			sprite.setColor(bone.skeleton.red * bone.red * bone.alpha, 
					 bone.skeleton.green * bone.green * bone.alpha, 
					 bone.skeleton.blue * bone.blue * bone.alpha, 
					 bone.skeleton.alpha * bone.alpha);
		sprite.draw(dt);
	}
	
	public void drawWithTransform(float dt, float scale, float r, float g, float b, float a)
	{
		float alpha = bone.alpha;
		// Partly transparent bones are skipped entirely on this path.
		if (alpha != 1.0f)
			return;
		 
		Transform2D.multiply(attachment.color, bone.worldTransform, transform);
		// Applies the extra scale factor on top of the combined transform; unlike updateTransform,
		// the listener is not told.
		transform.scale(transform.getScaleX() * scale);
		
		sprite.setTransform(transform.m00, transform.m10, transform.m01, transform.m11, transform.translateX, transform.translateY);
		// Unlike draw, colour here is not premultiplied and ignores the skeleton colour.
		sprite.setColor(bone.red * r, bone.green * g, bone.blue * b, a);
		
		sprite.draw(dt);
	}

	public void setImageId(int imageId)
	{
		// Keeps attachment 0 for positioning while showing an arbitrary image id.
		this.attachment = bone.data.slots[0];
		this.imageId = imageId;
		this.sprite.setImageId(imageId);
		this.sprite.setScale(1.0f);
	}

	public float getX()
	{
		return transform.getTranslateX();
	}

	public float getY()
	{
		return transform.getTranslateY();
	}

	public float getRotation()
	{
		return transform.getRotation();
	}

	public float getScaleX()
	{
		return transform.getScaleX();
	}

	public float getScaleY()
	{
		return transform.getScaleY();
	}

	public void updateTransform()
	{
		// Attachment transform * bone world transform.
		Transform2D.multiply(attachment.color, bone.worldTransform, transform);
		// Sprite2D receives the matrix column by column: m00, m10, then m01, m11, then the
		// translation.
		sprite.setTransform(transform.m00, transform.m10, transform.m01, transform.m11, transform.translateX, transform.translateY);
		if (listener != null)
			listener.onTransform(transform);
	}
}
