/*
 * Holds an int handle to a native camera. The public constructor allocates one and owns it, while
 * the protected one wraps an existing handle with the ownership the caller states. Projection,
 * model-view and initiate calls forward the handle and their arguments to native code, and dispose
 * frees the handle only when owned.
 */
package com.brarotra.ndk.graphics;

public class Camera3D {
  protected boolean swigCMemOwn;
  private int swigCPtr;

  public Camera3D(float fovy, float aspect, float n) {
    this(NDK_GraphicsJNI.new_Camera3D(fovy, aspect, n), true);
  }

  protected Camera3D(int cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so native entry points taking a camera handle get 0 rather than a
   * NullPointerException.
   */
  public static int getCPtr(Camera3D obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static int getSign0() {
    return NDK_GraphicsJNI.Camera3D_getSign0();
  }

  public static int getSign1() {
    return NDK_GraphicsJNI.Camera3D_getSign1();
  }

  /**
   * Clearing the flag before the delete and zeroing the handle make a second dispose, or the
   * finalizer, do nothing. Later calls then pass handle 0.
   */
  public synchronized void dispose() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NDK_GraphicsJNI.delete_Camera3D(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void updateProjectMatrix(float fovy, float aspect, float n) {
    NDK_GraphicsJNI.Camera3D_UpdateProjectMatrix__SWIG_1(swigCPtr, fovy, aspect, n);
  }

  public void updateModelViewMatrix(float eyex, float eyey, float eyez, float centerx, float centery, float centerz, float upx, float upy, float upz) {
    NDK_GraphicsJNI.Camera3D_UpdateModelViewMatrix__SWIG_1(swigCPtr, eyex, eyey, eyez, centerx, centery, centerz, upx, upy, upz);
  }

  public void initiate(int viewWidth, int viewHeight) {
    NDK_GraphicsJNI.Camera3D_Initiate(swigCPtr, viewWidth, viewHeight);
  }

  /**
   * Same Java name as the three-float overload. The two reach different native entries,
   * distinguished by their suffix.
   */
  public void updateProjectMatrix() {
    NDK_GraphicsJNI.Camera3D_UpdateProjectMatrix__SWIG_0(swigCPtr);
  }

  @Override
  protected void finalize() {
dispose();
  }

}
