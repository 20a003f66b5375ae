package com.brarotra.ndk.graphics;

/**
 * Sprite layer over SpriteRects. Each level stores its own cast of the same native object.
 */
public class Sprite extends SpriteRects {
	private int nativePtr;

	protected Sprite(int cPtr, boolean cMemoryOwn) {
		super(NDK_GraphicsJNI.SWIGSpriteUpcast(cPtr), cMemoryOwn);
		nativePtr = cPtr;
	}

	/**
	 * A null sprite maps to 0, so native calls receive a zero handle instead of an exception.
	 */
	protected static int getNativeHandle(Sprite obj) {
		return (obj == null) ? 0 : obj.nativePtr;
	}

	@Override
	public synchronized void close() {
		if (nativePtr != 0) {
			// Only the first owning close in the chain deletes. Clearing owned makes every later
			// close only detach.
			if (owned) {
				owned = false;
				NDK_GraphicsJNI.delete_Sprite(nativePtr);
			}
			nativePtr = 0;
		}
		// Also zeroes the pointer held by SpriteRects.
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

}
