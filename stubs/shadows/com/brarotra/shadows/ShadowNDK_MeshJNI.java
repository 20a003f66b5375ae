/* Stand-in for the native engine libfantasy (a renderer, not rebuilt): the mesh bindings of NDK_MeshJNI. Hands out
 * non-zero handles, keeps origin, rotation, scale and texture, and draws nothing. A mesh's bounding box is sized by
 * the mesh's scale times the box's own setScale, and centred on its origin. */
package com.brarotra.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Keeps each mesh's state in NativeHeap under its handle. The bounding box is made on the first
 * Mesh_GetAABB, set again by syncBox after each SetOrigin or SetScale, and deleted with its mesh.
 * Mesh_GetAABB gives 0 for a handle NativeHeap does not hold, and new_SkinnedController gives 0
 * for mesh 0.
 */
@Implements(className = "com.brarotra.ndk.mesh.NDK_MeshJNI", isInAndroidSdk = false)
public class ShadowNDK_MeshJNI {

  @Implementation
  protected static int new_Mesh() {
    int h = NativeHeap.create("Mesh");
    NativeHeap.set(h, "scale", new float[] { 1, 1, 1 });
    NativeHeap.set(h, "origin", new float[] { 0, 0, 0 });
    return h;
  }

  @Implementation
  protected static void delete_Mesh(int jarg1) {
    Object box = NativeHeap.get(jarg1, "aabb");
    if (box != null) {
      NativeHeap.delete((Integer) box);
    }
    NativeHeap.delete(jarg1);
  }

  @Implementation
  protected static void Mesh_SetOrigin(int jarg1, float jarg2, float jarg3, float jarg4) {
    NativeHeap.set(jarg1, "origin", new float[] { jarg2, jarg3, jarg4 });
    syncBox(jarg1);
  }

  @Implementation
  protected static void Mesh_SetRotation(int jarg1, float jarg2, float jarg3, float jarg4, float jarg5) {
    NativeHeap.set(jarg1, "rotation", new float[] { jarg2, jarg3, jarg4, jarg5 });
  }

  @Implementation
  protected static void Mesh_setTextureResId(int jarg1, int jarg2) {
    NativeHeap.set(jarg1, "textureResId", jarg2);
  }

  @Implementation
  protected static void Mesh_initiate__SWIG_1(int jarg1, int jarg2, int jarg3) {
    NativeHeap.set(jarg1, "frameResId", jarg2);
    NativeHeap.set(jarg1, "indexResId", jarg3);
  }

  @Implementation
  protected static void Mesh_render(int jarg1) {
    // draws nothing
  }

  @Implementation
  protected static void Mesh_SetScale(int jarg1, float jarg2, float jarg3, float jarg4) {
    NativeHeap.set(jarg1, "scale", new float[] { jarg2, jarg3, jarg4 });
    syncBox(jarg1);
  }

  @Implementation
  protected static void Mesh_RenderWithoutTransform(int jarg1) {
    // draws nothing
  }

  @Implementation
  protected static void Mesh_GLTransform(int jarg1) {
    // draws nothing
  }

  @Implementation
  protected static int Mesh_GetAABB(int jarg1) {
    if (!NativeHeap.exists(jarg1)) {
      return 0;
    }
    Object box = NativeHeap.get(jarg1, "aabb");
    if (box == null) {
      box = NativeHeap.create("aabox");
      NativeHeap.set(jarg1, "aabb", box);
      syncBox(jarg1);
    }
    return (Integer) box;
  }

  @Implementation
  protected static int new_SkinnedController(int jarg1) {
    if (jarg1 == 0) {
      return 0;
    }
    int h = NativeHeap.create("SkinnedController");
    NativeHeap.set(h, "mesh", jarg1);
    return h;
  }

  @Implementation
  protected static void delete_SkinnedController(int jarg1) {
    NativeHeap.delete(jarg1);
  }

  @Implementation
  protected static void SkinnedController_render(int jarg1, float jarg2) {
    NativeHeap.set(jarg1, "time", jarg2);
  }

  private static void syncBox(int mesh) {
    Object box = NativeHeap.get(mesh, "aabb");
    if (box == null) {
      return;
    }
    int h = (Integer) box;
    NativeHeap.set(h, "base", ((float[]) NativeHeap.get(mesh, "scale")).clone());
    ShadowNDK_GraphicsJNI.sizeBox(h);
    NativeHeap.set(h, "center", ((float[]) NativeHeap.get(mesh, "origin")).clone());
  }
}
