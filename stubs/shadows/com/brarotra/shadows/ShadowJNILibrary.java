/* Stand-in for the native engine libfantasy (a renderer, not rebuilt): the entry points of JNILibrary. Start, end,
 * viewport and texture-table calls are kept and draw nothing. ScreenToWorld / WorldToScreen map through the native
 * camera's state: a perspective projection (field of view, near and far as the Java camera gives them, aspect of the
 * camera's view size), the look-at it was given, and the view size; screen y runs downwards, screen z is depth 0..1. */
package com.brarotra.shadows;

import android.opengl.Matrix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.brarotra.ndk.JNILibrary", isInAndroidSdk = false)
public class ShadowJNILibrary {

  @Implementation
  protected static void bindTexture(int textId) {
    NativeHeap.setGlobal("boundTexture", textId);
  }

  @Implementation
  protected static void changeViewport(int left, int top, int right, int buttom, int screenWidth, int screenHeight) {
    NativeHeap.setGlobal("viewport", new int[] { left, top, right, buttom, screenWidth, screenHeight });
  }

  @Implementation
  protected static void deviceReset(int viewl, int viewt, int viewr, int viewb, int screenWidth, int screenHeight) {
    NativeHeap.setGlobal("viewport", new int[] { viewl, viewt, viewr, viewb, screenWidth, screenHeight });
  }

  @Implementation
  protected static void appStart() {
    NativeHeap.setGlobal("started", true);
  }

  @Implementation
  protected static void appEnd() {
    NativeHeap.setGlobal("started", false);
  }

  @Implementation
  protected static void setTextureData(int[] data) {
    NativeHeap.setGlobal("textureData", data);
  }

  @Implementation
  protected static void setNinePatchData(int[] data) {
    NativeHeap.setGlobal("ninePatchData", data);
  }

  @Implementation
  protected static void setAnimationData(int[] data) {
    NativeHeap.setGlobal("animationData", data);
  }

  @Implementation
  protected static void ScreenToWorld(int cameraPtr, float x, float y, float z, float[] result) {
    float[] viewProjection = viewProjection(cameraPtr);
    float[] inverse = new float[16];
    float[] size = viewSize(cameraPtr);
    if (viewProjection == null || !Matrix.invertM(inverse, 0, viewProjection, 0)) {
      copy(result, x, y, z);
      return;
    }
    float[] ndc = { 2 * x / size[0] - 1, 1 - 2 * y / size[1], 2 * z - 1, 1 };
    float[] world = new float[4];
    Matrix.multiplyMV(world, 0, inverse, 0, ndc, 0);
    if (world[3] == 0) {
      copy(result, x, y, z);
      return;
    }
    copy(result, world[0] / world[3], world[1] / world[3], world[2] / world[3]);
  }

  @Implementation
  protected static void WorldToScreen(int cameraPtr, float x, float y, float z, float[] result) {
    float[] viewProjection = viewProjection(cameraPtr);
    float[] size = viewSize(cameraPtr);
    if (viewProjection == null) {
      copy(result, x, y, z);
      return;
    }
    float[] clip = new float[4];
    Matrix.multiplyMV(clip, 0, viewProjection, 0, new float[] { x, y, z, 1 }, 0);
    if (clip[3] == 0) {
      copy(result, x, y, z);
      return;
    }
    float nx = clip[0] / clip[3];
    float ny = clip[1] / clip[3];
    float nz = clip[2] / clip[3];
    copy(result, (nx + 1) / 2 * size[0], (1 - ny) / 2 * size[1], (nz + 1) / 2);
  }

  /** The camera's view size, or 1 x 1 before Camera3D_Initiate gave one. */
  private static float[] viewSize(int camera) {
    float width = NativeHeap.getInt(camera, "viewWidth", 0);
    float height = NativeHeap.getInt(camera, "viewHeight", 0);
    return new float[] { width > 0 ? width : 1, height > 0 ? height : 1 };
  }

  /** projection x look-at of the camera, or null when it has neither. */
  private static float[] viewProjection(int camera) {
    float[] projection = (float[]) NativeHeap.get(camera, "projection");
    float[] lookAt = (float[]) NativeHeap.get(camera, "lookAt");
    if (projection == null || lookAt == null) {
      return null;
    }
    float[] size = viewSize(camera);
    float[] p = new float[16];
    Matrix.perspectiveM(p, 0, projection[0], size[0] / size[1], projection[1], projection[2]);
    float[] v = new float[16];
    Matrix.setLookAtM(v, 0, lookAt[0], lookAt[1], lookAt[2], lookAt[3], lookAt[4], lookAt[5], lookAt[6], lookAt[7], lookAt[8]);
    float[] pv = new float[16];
    Matrix.multiplyMM(pv, 0, p, 0, v, 0);
    return pv;
  }

  private static void copy(float[] result, float x, float y, float z) {
    if (result != null && result.length >= 3) {
      result[0] = x;
      result[1] = y;
      result[2] = z;
    }
  }
}
