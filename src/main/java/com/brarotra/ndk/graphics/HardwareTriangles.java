/*
 * Owns a native triangle buffer created with a maximum size. setTexId, fillBufferData and render
 * each forward the handle, with fillBufferData reading a FloatArray by handle, and dispose frees
 * it once when owned.
 */
package com.brarotra.ndk.graphics;

public class HardwareTriangles {
  protected boolean swigCMemOwn;
  private int swigCPtr;

  public HardwareTriangles(int maxSize) {
    this(NDK_GraphicsJNI.new_HardwareTriangles(maxSize), true);
  }

  protected HardwareTriangles(int cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  
  //realse the memory allocated in c
  public synchronized void dispose() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NDK_GraphicsJNI.delete_HardwareTriangles(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setTexId(int texable) {
    NDK_GraphicsJNI.HardwareTriangles_setTexId(swigCPtr, texable);
  }

  public void fillBufferData(FloatArray data, int texDataIndex, int tileIndex, int tileSize) {
    // The FloatArray is passed by handle, so a null or already-disposed array reaches native code
    // as 0. The three ints follow in the same order as here.
    NDK_GraphicsJNI.HardwareTriangles_FillBufferData(swigCPtr, FloatArray.getCPtr(data), texDataIndex, tileIndex, tileSize);
  }

  public void render() {
    NDK_GraphicsJNI.HardwareTriangles_Render(swigCPtr);
  }

  @Override
  protected void finalize() {
dispose();
  }

}
