package com.brarotra.framework.ui;

import com.brarotra.framework.graphics.atlas.AtlasManager;
import com.brarotra.framework.graphics.atlas.AtlasRegion;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

/**
 * A UI node showing one atlas image through a native sprite. The sprite is made when the first
 * image is set; without one only the children are drawn.
 */
public class UIImage extends UiElement
{
	protected Sprite2D sprite;
	protected AtlasRegion region;

	public UIImage()
	{
	}

	public UIImage(int imageId)
	{
		setImage(imageId);
	}

	public UIImage(int imageId, float height)
	{
		setImage(imageId, height);
	}

	public UIImage(int imageId, float width, float height)
	{
		setImage(imageId, width, height);
	}

	/**
	 * Shows the image at the size of its atlas region.
	 */
	@Override
	public void setImage(int imageId)
	{
		super.setImage(imageId);
		if (sprite == null)
			sprite = new Sprite2D();
		sprite.setImageId(imageId);
		region = AtlasManager.getInstance().getRegion(imageId);
		if (region != null)
			setSize(region.getWidth(), region.getHeight());
		else
			setSize(sprite.getWidth(), sprite.getHeight());
	}

	/**
	 * Shows the image at the given height, keeping its aspect ratio.
	 */
	public void setImage(int imageId, float height)
	{
		setImage(imageId);
		setHeight(height);
	}

	public void setImage(int imageId, float width, float height)
	{
		setImage(imageId);
		setSize(width, height);
	}

	/**
	 * Shows the image at the given width, keeping its aspect ratio.
	 */
	public void setImageByWidth(int imageId, float width)
	{
		setImage(imageId);
		setWidth(width);
	}

	public void setImageByHeight(int imageId, float height)
	{
		setImage(imageId, height);
	}

	public void setTextureByWidth(int imageId, float width)
	{
		setImageByWidth(imageId, width);
	}

	public void setTextureByHeight(int imageId, float height)
	{
		setImage(imageId, height);
	}

	public void setTexture(int imageId)
	{
		setImage(imageId);
	}

	public void setTexture(int imageId, float height)
	{
		setImage(imageId, height);
	}

	public void setTexture(int imageId, float width, float height)
	{
		setImage(imageId, width, height);
	}

	/**
	 * Shows the image scaled, keeping its aspect ratio, so that its longer side is the given size.
	 */
	public void setImageFit(int imageId, float size)
	{
		setImage(imageId);
		if (width >= height)
			setWidth(size);
		else
			setHeight(size);
	}

	/**
	 * Draws through the given sprite (a sequential one animates); null shows no image until the
	 * next setImage makes a plain one.
	 */
	public void setSprite(Sprite2D sprite)
	{
		if (this.sprite != null && this.sprite != sprite)
			this.sprite.close();
		this.sprite = sprite;
		if (sprite != null && width > 0 && height > 0)
			sprite.setSize(width, height);
	}

	public void setPositionAndAngle(float x, float y, float angle)
	{
		setPosition(x, y);
		setAngle(angle);
	}

	/**
	 * Swaps the image and keeps the current height.
	 */
	public void setFrame(int imageId)
	{
		if (sprite == null || height <= 0)
			setImage(imageId);
		else
			setImage(imageId, height);
	}

	public Sprite2D getSprite()
	{
		return sprite;
	}

	public Sprite2D getTextureRegion()
	{
		return sprite;
	}

	public AtlasRegion getRegion()
	{
		return region;
	}

	@Override
	public void setHeight(float height)
	{
		// Width follows the image's aspect ratio.
		if (this.height > 0)
			setSize(width * height / this.height, height);
		else
			super.setHeight(height);
	}

	@Override
	public void setWidth(float width)
	{
		if (this.width > 0)
			setSize(width, height * width / this.width);
		else
			super.setWidth(width);
	}

	@Override
	public void setSize(float width, float height)
	{
		super.setSize(width, height);
		if (sprite != null)
			sprite.setSize(width, height);
	}

	@Override
	public void setColor(float red, float green, float blue, float alpha)
	{
		super.setColor(red, green, blue, alpha);
		if (sprite != null)
			sprite.setColor(red, green, blue, alpha);
	}

	@Override
	public void drawContent(GL10 gl, float deltaTime)
	{
		if (sprite == null)
			return;
		sprite.setPosition(getWorldX() + offsetX, getWorldY() + offsetY);
		sprite.setScale(flipped ? -scale : scale, scale);
		sprite.setAngle(angle);
		sprite.setColor(red, green, blue, alpha);
		sprite.draw(deltaTime);
	}

	@Override
	public void dispose()
	{
		super.dispose();
		if (sprite != null)
		{
			sprite.close();
			sprite = null;
		}
	}
}
