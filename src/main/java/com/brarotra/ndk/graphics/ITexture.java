/*
 * Base wrapper for native texture handles, holding the handle and its ownership flag. dispose
 * deletes only when owned and then zeroes the handle. Width and height route through the
 * overridable atlas getters.
 */
package com.brarotra.ndk.graphics;

public class ITexture {
  protected boolean swigCMemOwn;
  private int swigCPtr;

  public ITexture(int cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static int getCPtr(ITexture obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  
  //this release the memory of pointer in c
  public synchronized void dispose() {
    // Zeroing the handle makes repeated dispose calls, including the one from finalize, do
    // nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NDK_GraphicsJNI.delete_ITexture(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getAltasWidth() {
    return NDK_GraphicsJNI.ITexture_getAltasWidth(swigCPtr);
  }

  public int getAltasHeight() {
    return NDK_GraphicsJNI.ITexture_getAltasHeight(swigCPtr);
  }

  @Override
  protected void finalize() {
dispose();
  }

  public int getWidth() {
    // This is a virtual call, so on an AbstractTexture it reaches AbstractTexture_getAltasWidth
    // rather than ITexture_getAltasWidth. getHeight below works the same way.
    return getAltasWidth();
  }

  public int getHeight() {
    return getAltasHeight();
  }

}
