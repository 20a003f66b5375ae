/*
 * Wraps a native sprite on top of SpriteRects, adding size, texture and texture-coordinate
 * control; Sprite2D, Sprite3D and their subclasses extend it, each keeping its own handle. Many
 * public methods are aliases. The combined ones read the current size or texture first, so
 * setWidth, setHeight, setAspectRatio and fitSize depend on what getWidth and getHeight return at
 * the time of the call.
 */
package com.brarotra.ndk.graphics;

public class Sprite extends SpriteRects {
	private int nativePtr;

	/**
	 * A plain sprite: the native object is a 2D sprite reached through its Sprite base.
	 */
	public Sprite() {
		this(NDK_GraphicsJNI.SWIGSprite2DUpcast(NDK_GraphicsJNI.new_Sprite2D()), true);
	}

	/**
	 * Keeps the given handle for Sprite calls and passes its upcast form to SpriteRects.
	 */
	protected Sprite(int cPtr, boolean cMemoryOwn) {
		super(NDK_GraphicsJNI.SWIGSpriteUpcast(cPtr), cMemoryOwn);
		nativePtr = cPtr;
	}

	/**
	 * Returns zero for null, so callers such as the ScaleSprite constructor can pass a missing
	 * sprite without a null check.
	 */
	protected static int getNativeHandle(Sprite obj) {
		return (obj == null) ? 0 : obj.nativePtr;
	}

	@Override
	public synchronized void close() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				NDK_GraphicsJNI.delete_Sprite(nativePtr);
			}
			nativePtr = 0;
		}
		super.close();
	}

	public void setSizeByPixelScale(float scale) {
		NDK_GraphicsJNI.Sprite_setSizeByPixelScale(nativePtr, scale);
	}

	public void setSize(float width, float height) {
		NDK_GraphicsJNI.Sprite_setSize(nativePtr, width, height);
	}

	@Override
	public void setTexture(ITexture texture) {
		NDK_GraphicsJNI.Sprite_setTexture(nativePtr,
				ITexture.getCPtr(texture));
	}

	public void setTexCoords(float left, float right, float top,
			float bottom) {
		NDK_GraphicsJNI.Sprite_setTexCoords(nativePtr, left, right, top, bottom);
	}

	public void setWidthConstrainProportion(float width) {
		NDK_GraphicsJNI.Sprite_setWidthConstrainProportion(nativePtr, width);
	}

	public float getWidth() {
		return NDK_GraphicsJNI.Sprite_getWidth(nativePtr);
	}

	public void setHeightConstrainProportion(float height) {
		NDK_GraphicsJNI.Sprite_setHeightConstrainProportion(nativePtr, height);
	}

	public float getHeight() {
		return NDK_GraphicsJNI.Sprite_getHeight(nativePtr);
	}

	@Override
	protected void finalize() {
		close();
	}

	public void setSize(float width) {
		setWidthConstrainProportion(width);
	}

	/**
	 * Reads the current height first so only the width changes; a 40x30 sprite with setWidth(80)
	 * becomes 80x30.
	 */
	public void setWidth(float width) {
		setSize(width, getHeight());
	}

	public void setHeight(float height) {
		setSize(getWidth(), height);
	}

	/**
	 * Width is derived from the current height: height 50 and ratio 2 give 100x50.
	 */
	public void setAspectRatio(float ratio) {
		setSize(getHeight() * ratio, getHeight());
	}

	public void setScaleFactor(float scale) {
		setSizeByPixelScale(scale);
	}

	public void setFrameSize(float width) {
		setWidthConstrainProportion(width);
	}

	public void setSpriteHeight(float height) {
		setHeightConstrainProportion(height);
	}

	public void fitHeight(float height) {
		setHeightConstrainProportion(height);
	}

	/**
	 * Scales the sprite, keeping its proportion, so that its longer side is the given size.
	 */
	public void fitSize(float size) {
		// On a tie the width branch wins, so a 64x64 sprite calls
		// setWidthConstrainProportion(size).
		if (getWidth() >= getHeight()) {
			setWidthConstrainProportion(size);
		} else {
			setHeightConstrainProportion(size);
		}
	}

	public float getSpriteWidth() {
		return getWidth();
	}

	public float getScaledHeight() {
		return getHeight();
	}

	/**
	 * Shows the texture's pixel rectangle (x, y, width, height) of the atlas.
	 */
	public void setTextureClip(int x, int y, int width, int height) {
		// When getTexture is null, the width falls back to getTextureWidth and the height reuses
		// that width. Float division gives fractions: a 256x128 atlas and clip (64, 32, 32, 32)
		// give left 0.25, right 0.375, top 0.25, bottom 0.5.
		ITexture texture = getTexture();
		float textureWidth = texture != null ? texture.getAltasWidth() : getTextureWidth();
		float textureHeight = texture != null ? texture.getAltasHeight() : textureWidth;
		// A zero or negative size returns without touching the coordinates, which also avoids
		// dividing by zero.
		if (textureWidth <= 0 || textureHeight <= 0) {
			return;
		}
		setTexCoords(x / textureWidth, (x + width) / textureWidth, y / textureHeight, (y + height) / textureHeight);
	}

	/**
	 * Places the sprite on the rectangle (x, y, width, height); the position is its center.
	 */
	public void setDestRect(int x, int y, int width, int height) {
		setSize(width, height);
		// For example, (10, 20, 100, 50) gives size 100x50 and position (60, 45).
		setPosition(x + width * 0.5f, y + height * 0.5f);
	}

	/**
	 * Reorders left, top, right, bottom into the left, right, top, bottom order that setTexCoords
	 * takes.
	 */
	public void setUV(float left, float top, float right, float bottom) {
		setTexCoords(left, right, top, bottom);
	}

}
