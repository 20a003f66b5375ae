/*
 * Declares the native functions behind Mesh and SkinnedController. Every function takes the
 * object's int handle as its first argument, except the two constructors: new_Mesh takes nothing,
 * and new_SkinnedController takes a mesh handle. Both constructors return a new handle.
 * Mesh_GetAABB returns a box handle, and Mesh uses 0 there to mean none.
 */
package com.brarotra.ndk.mesh;

class NDK_MeshJNI {
  public final static native int new_Mesh();
  
  public final static native void delete_Mesh(int jarg1);
  
  public final static native void Mesh_SetOrigin(int jarg1, float jarg2, float jarg3, float jarg4);
  
  public final static native void Mesh_SetRotation(int jarg1, float jarg2, float jarg3, float jarg4, float jarg5);
  
  public final static native void Mesh_setTextureResId(int jarg1, int jarg2);
  
  public final static native void Mesh_initiate__SWIG_1(int jarg1, int jarg2, int jarg3);
  
  public final static native void Mesh_render(int jarg1);
  
  public final static native void Mesh_SetScale(int jarg1, float jarg2, float jarg3, float jarg4);
  
  public final static native void Mesh_RenderWithoutTransform(int jarg1);
  
  public final static native void Mesh_GLTransform(int jarg1);
  
  public final static native int Mesh_GetAABB(int jarg1);
  
  public final static native int new_SkinnedController(int jarg1);
  
  public final static native void delete_SkinnedController(int jarg1);
  
  public final static native void SkinnedController_render(int jarg1, float jarg2);
}
