/*
 * Owns a native float buffer sized at construction. set writes one element through the handle, and
 * getCPtr exposes that handle to package classes such as HardwareTriangles.fillBufferData.
 */
package com.brarotra.ndk.graphics;

public class FloatArray {
  protected boolean swigCMemOwn;
  private int swigCPtr;

  public FloatArray(int nelements) {
    this(NDK_GraphicsJNI.new_FloatArray(nelements), true);
  }

  protected FloatArray(int cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Protected, so it is reachable from this package. A null array yields handle 0.
   */
  protected static int getCPtr(FloatArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  
  //this release the memory allocated in c
  public synchronized void dispose() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NDK_GraphicsJNI.delete_FloatArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The value comes before the index. With int arguments, set(i, v) still compiles, with i widened
   * to float, and so silently swaps the two.
   */
  public void set(float value, int index) {
    NDK_GraphicsJNI.FloatArray_set(swigCPtr, value, index);
  }

  @Override
  protected void finalize() {
dispose();
  }

}
