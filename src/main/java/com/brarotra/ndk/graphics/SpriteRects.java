/*
 * Wraps a native sprite through an int handle. The public constructor creates and owns one from a
 * texture id and a resolution; dispose frees it once and zeroes the handle, and close and finalize
 * both route to dispose. Each setter and getter passes the handle and its arguments to
 * NDK_GraphicsJNI. Many later methods, such as setImage, setFlip or moveTo, only forward to
 * setTexId, setMappingType, setColor, setX, setY or setPosition.
 */
package com.brarotra.ndk.graphics;

public class SpriteRects {
	/**
	 * These three values are read from the native side once, when the class loads, so they hold
	 * whatever the native library reports and are not fixed in Java.
	 */
	public final static int NO_INVERSE = NDK_GraphicsJNI.SpriteRects_NoInverse_get();
	public final static int INVERSE_X = NDK_GraphicsJNI.SpriteRects_InverseX_get();
	public final static int INVERSE_Y = NDK_GraphicsJNI.SpriteRects_InverseY_get();
	
	protected boolean owned;
	private int handle = 0;
	
	public SpriteRects(int texId, int textureRes) {
		this(NDK_GraphicsJNI.new_SpriteRects(texId, textureRes), true);
	}
	
	protected SpriteRects(int handle, boolean owned) {
		this.owned = owned;
		this.handle = handle;
	}

  /**
   * owned is cleared before the native delete and the handle is zeroed after it, so a second call
   * from close or finalize skips the delete. A sprite not owned only has its handle cleared.
   */
  public synchronized void dispose() {
    if (handle != 0) {
      if (owned) {
      	owned = false;
      	NDK_GraphicsJNI.delete_SpriteRects(handle);
      }
      handle = 0;
    }
  }

  public void setPosition(float x, float y, float z) {
    NDK_GraphicsJNI.SpriteRects_setPosition__SWIG_0(handle, x, y, z);
  }

	public void updateVertices(float centerX, float centerY, float width, float height, float xScale, float yScale) {
    NDK_GraphicsJNI.SpriteRects_updateVertices__SWIG_1(handle, centerX, centerY, width, height, xScale, yScale);
  }

  public void setMappingType(int mappingType) {
    NDK_GraphicsJNI.SpriteRects_setMappingType(handle, mappingType);
  }

  public void setDrawData(FloatArray vertices, FloatArray texCoords) {
    NDK_GraphicsJNI.SpriteRects_setDrawData(handle, FloatArray.getCPtr(vertices), FloatArray.getCPtr(texCoords));
  }

  public void setTexture(ITexture t) {
    NDK_GraphicsJNI.SpriteRects_setTexture(handle, ITexture.getCPtr(t));
  }

  public int getTextureWidth() {
    return NDK_GraphicsJNI.SpriteRects_getTextureWidth(handle);
  }

  public void render(float rotation) {
    NDK_GraphicsJNI.SpriteRects_render(handle, rotation);
  }

  public void setTexId(int texId) {
    NDK_GraphicsJNI.SpriteRects_setTexId(handle, texId);
  }

  public void setPosition(float x, float y) {
    NDK_GraphicsJNI.SpriteRects_setPosition__SWIG_1(handle, x, y);
  }

  public void setColor(float red, float green, float blue) {
    NDK_GraphicsJNI.SpriteRects_setColor__SWIG_1(handle, red, green, blue);
  }

  public void setColor(float red, float green, float blue, float alpha) {
    NDK_GraphicsJNI.SpriteRects_setColor__SWIG_2(handle, red, green, blue, alpha);
  }

  public void setScale(float x, float y) {
    NDK_GraphicsJNI.SpriteRects_setScale__SWIG_1(handle, x, y);
  }

  protected void finalize() {
    dispose();
  }
	
  /**
   * The wrapper is marked not owned (false), and a 0 pointer from the native side yields null
   * instead of a wrapper.
   */
  public ITexture getTexture() {
    int cPtr = NDK_GraphicsJNI.SpriteRects_getTexture(handle);
    return (cPtr == 0) ? null : new ITexture(cPtr, false);
  }

  public int getTextureId() {
    return NDK_GraphicsJNI.SpriteRects_getTextureId(handle);
  }

  public float getX() {
    return NDK_GraphicsJNI.SpriteRects_getX(handle);
  }

  public float getY() {
    return NDK_GraphicsJNI.SpriteRects_getY(handle);
  }

  public void setX(float x) {
    NDK_GraphicsJNI.SpriteRects_setX(handle, x);
  }

  public float getAngle() {
    return NDK_GraphicsJNI.SpriteRects_getAngle(handle);
  }

  public void setY(float y) {
    NDK_GraphicsJNI.SpriteRects_setY(handle, y);
  }

  public int getMappingType() {
    return NDK_GraphicsJNI.SpriteRects_getMappingType(handle);
  }

  public void setAngle(float angle) {
    NDK_GraphicsJNI.SpriteRects_setAngle(handle, angle);
  }

  public void setColor(float color) {
    NDK_GraphicsJNI.SpriteRects_setColor__SWIG_0(handle, color);
  }

  public void setAlpha(float alpha) {
    NDK_GraphicsJNI.SpriteRects_setAlpha(handle, alpha);
  }

  public void setScale(float scale) {
    NDK_GraphicsJNI.SpriteRects_setScale__SWIG_0(handle, scale);
  }

  public synchronized void close() {
    dispose();
  }

  /**
   * Same as render(0), a rotation of zero.
   */
  public void render() {
    render(0);
  }

  /**
   * delta goes straight into render's rotation argument, so it acts as a rotation value, not as a
   * time step.
   */
  public void draw(float delta) {
    render(delta);
  }

  /**
   * Unlike setTexture(ITexture), this overload only sets the texture id through setTexId.
   */
  public void setTexture(int texId) {
    setTexId(texId);
  }

  public void setTextureId(int texId) {
    setTexId(texId);
  }

  public void setTextureResId(int texId) {
    setTexId(texId);
  }

  public void setImageId(int texId) {
    setTexId(texId);
  }

  public void setTexCoords(int mappingType) {
    setMappingType(mappingType);
  }

  public void setRects(int mappingType) {
    setMappingType(mappingType);
  }

  public void setFlip(int mappingType) {
    setMappingType(mappingType);
  }

  public void setImage(int texId) {
    setTexId(texId);
  }

  public void setTextureRes(int texId) {
    setTexId(texId);
  }

  public void setTextureArray(int texId) {
    setTexId(texId);
  }

  public void setSequence(int texId) {
    setTexId(texId);
  }

  /**
   * Sets the single-value color through setColor(float).
   */
  public void setBrightness(float color) {
    setColor(color);
  }

  public void setCenterX(float x) {
    setX(x);
  }

  public void setCenterY(float y) {
    setY(y);
  }

  /**
   * Uses the two-argument setPosition overload, not the one that takes z.
   */
  public void moveTo(float x, float y) {
    setPosition(x, y);
  }

}
