/*
 * Wraps a native number text created with a maximum digit count. The superclass receives the
 * handle converted by the upcast entry, while this class keeps its own handle for deletion and
 * setPosition.
 */
package com.brarotra.ndk.graphics;

public class CenterAlignedNumberText extends NumberText {
  private int swigCPtr;

  public CenterAlignedNumberText(int maxDigits) {
    this(NDK_GraphicsJNI.new_CenterAlignedNumberText(maxDigits), true);
  }

  protected CenterAlignedNumberText(int cPtr, boolean cMemoryOwn) {
    super(NDK_GraphicsJNI.SWIGCenterAlignedNumberTextUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  
  //realse the memory which is allocated in c
  @Override
  public synchronized void release() {
    if (swigCPtr != 0) {
      // owned is cleared before the delete, so a repeated release or the finalizer cannot delete
      // this handle twice.
      if (owned) {
        owned = false;
        NDK_GraphicsJNI.delete_CenterAlignedNumberText(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.release();
  }

  @Override
  public void setPosition(float x, float y) {
    NDK_GraphicsJNI.CenterAlignedNumberText_setPosition(swigCPtr, x, y);
  }

  @Override
  protected void finalize() {
release();
  }

}
