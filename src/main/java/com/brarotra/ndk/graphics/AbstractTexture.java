/*
 * Wraps a native texture handle as an ITexture. The constructor hands ITexture the upcast base
 * handle and keeps the derived handle itself, and dispose frees the derived handle before
 * ITexture's dispose runs.
 */
package com.brarotra.ndk.graphics;

public class AbstractTexture extends ITexture {
  private int swigCPtr;

  protected AbstractTexture(int cPtr, boolean cMemoryOwn) {
    super(NDK_GraphicsJNI.SWIGAbstractTextureUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  
  //release the memory in c
  @Override
  public synchronized void dispose() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is shared with ITexture, so clearing it here also stops super.dispose from
        // calling delete_ITexture on the same object.
        swigCMemOwn = false;
        NDK_GraphicsJNI.delete_AbstractTexture(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.dispose();
  }

  @Override
  public int getAltasWidth() {
    return NDK_GraphicsJNI.AbstractTexture_getAltasWidth(swigCPtr);
  }

  @Override
  public int getAltasHeight() {
    return NDK_GraphicsJNI.AbstractTexture_getAltasHeight(swigCPtr);
  }

  @Override
  protected void finalize() {
dispose();
  }

}
