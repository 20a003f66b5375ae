/*
 * Wraps a native texture; its handle is also converted by SWIGTextureUpcast for the parent
 * AbstractTexture. dispose deletes the texture only while swigCMemOwn is set, clears both the flag
 * and the handle, then lets the parent dispose. setDefaultMipMap sets a static native default
 * rather than acting on one texture.
 */
package com.brarotra.ndk.graphics;

public class Texture extends AbstractTexture {
  private int handle = 0;

  protected Texture(int handle, boolean owned) {
    super(NDK_GraphicsJNI.SWIGTextureUpcast(handle), owned);
    this.handle = handle;
  }

  public static void setDefaultMipMap(boolean enable) {
    NDK_GraphicsJNI.Texture_defaultMipMap_set(enable);
  }

  @Override
  public synchronized void dispose() {
    if (handle != 0) {
      if (swigCMemOwn) {
      	swigCMemOwn = false;
      	NDK_GraphicsJNI.delete_Texture(handle);
      }
      handle = 0;
    }
    super.dispose();
  }

  public void setWrapST(float wrapS, float wrapT) {
    NDK_GraphicsJNI.Texture_setWrapST(handle, wrapS, wrapT);
  }

  protected void finalize() {
    dispose();
  }
  
}
