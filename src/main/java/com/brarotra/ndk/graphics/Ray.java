/*
 * Wraps a native ray through an int handle; the public constructor makes one it owns, and close or
 * finalize frees it once. makeRay passes six floats to the native side, and intersects tests the
 * ray against an AABox, sending handle 0 for a null box.
 */
package com.brarotra.ndk.graphics;

public class Ray {
	protected boolean owned;
	private int handle = 0;

	public Ray() {
		this(NDK_GraphicsJNI.new_ray(), true);
	}
	
	protected Ray(int handle, boolean owned) {
		this.owned = owned;
		this.handle = handle;
	}
	
  public synchronized void close() {
    if (handle != 0) {
        if (owned) {
          owned = false;
        	NDK_GraphicsJNI.delete_ray(handle);
        }
        handle = 0;
    }
  }

  public void makeRay(float x1, float x2, float x3, float x4, float x5, float x6) {
    NDK_GraphicsJNI.ray_make_ray(handle, x1, x2, x3, x4, x5, x6);
  }

  public boolean intersects(AABox b) {
    return NDK_GraphicsJNI.ray_intersect__SWIG_0(handle, AABox.getHandle(b));
  }

  protected void finalize() {
    close();
  }

}
