package com.brarotra.framework.ui;

/**
 * Root of the UI node family: the state that actions animate (position, scale, angle, color,
 * alpha, image) and the object handed to a DragCallback.
 */
public abstract class UiEvent
{
	protected float posX;
	protected float posY;
	protected float z;
	protected float offsetX;
	protected float offsetY;
	protected float scale = 1;
	protected float angle;
	protected float red = 1;
	protected float green = 1;
	protected float blue = 1;
	protected float alpha = 1;
	protected boolean flipped;
	protected int imageId;

	/** Keeps the depth; every position change passes through the three-argument form, which subclasses override. */
	public void setPosition(float x, float y)
	{
		setPosition(x, y, z);
	}

	public void setPosition(float x, float y, float z)
	{
		posX = x;
		posY = y;
		this.z = z;
	}

	public void setX(float x)
	{
		setPosition(x, posY);
	}

	public void setY(float y)
	{
		setPosition(posX, y);
	}

	public float getX()
	{
		return posX;
	}

	public float getY()
	{
		return posY;
	}

	public float getZ()
	{
		return z;
	}

	/**
	 * The depth kept in z.
	 */
	public void setDepth(float depth)
	{
		z = depth;
	}

	/**
	 * Moves the position by the given amounts.
	 */
	public void translate(float dx, float dy)
	{
		setPosition(posX + dx, posY + dy);
	}

	public void setOffset(float offsetX, float offsetY)
	{
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	public void setOffsetX(float offsetX)
	{
		setOffset(offsetX, offsetY);
	}

	public void setOffsetY(float offsetY)
	{
		setOffset(offsetX, offsetY);
	}

	public float getOffsetX()
	{
		return offsetX;
	}

	public float getOffsetY()
	{
		return offsetY;
	}

	public void setScale(float scale)
	{
		this.scale = scale;
	}

	public float getScale()
	{
		return scale;
	}

	public void setAngle(float angle)
	{
		this.angle = angle;
	}

	public float getAngle()
	{
		return angle;
	}

	public void setColor(float red, float green, float blue, float alpha)
	{
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	public void setColor(float red, float green, float blue)
	{
		setColor(red, green, blue, alpha);
	}

	public void setAlpha(float alpha)
	{
		setColor(red, green, blue, alpha);
	}

	public float getAlpha()
	{
		return alpha;
	}

	/**
	 * The scalar animated by ScalarAction: the alpha.
	 */
	public void setValue(float value)
	{
		setAlpha(value);
	}

	/**
	 * Mirrors the node horizontally; a second call restores it.
	 */
	public void flip()
	{
		flipped = !flipped;
	}

	public boolean isFlipped()
	{
		return flipped;
	}

	/**
	 * The image animated by IntFramesAction; images load it in their own setImage.
	 */
	public void setImage(int imageId)
	{
		this.imageId = imageId;
	}

	public int getImageId()
	{
		return imageId;
	}
}
