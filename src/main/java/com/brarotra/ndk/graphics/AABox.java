/*
 * Wraps a native box with X, Y and Z sizes, reached through an int handle. The no-argument
 * constructor creates a box it owns. close frees the box only when owned and then zeroes the
 * handle, so later calls do nothing; finalize calls close. setScale and the size getters pass the
 * handle to NDK_GraphicsJNI, and set, getWidth, getHeight and getZ forward to them.
 */
package com.brarotra.ndk.graphics;

public class AABox {
	protected boolean owned;
	private int handle = 0;

	public AABox() {
		this(NDK_GraphicsJNI.new_aabox(), true);
	}
	
  public AABox(int handle, boolean owned) {
  	this.owned = owned;
  	this.handle = handle;
	}
	
	/**
	 * Gives 0 for a null box, so a native call that takes a box receives 0 when none is given.
	 */
	protected static int getHandle(AABox obj) {
		return (obj == null) ? 0 : obj.handle;
	}
	
  public synchronized void close() {
    if (handle != 0) {
        if (owned) {
          owned = false;
        	NDK_GraphicsJNI.delete_aabox(handle);
        }
        handle = 0;
    }
  }
  
  public void setScale(float sx, float sy, float sz) {
    NDK_GraphicsJNI.aabox_setScale(handle, sx, sy, sz);
  }

  public float getXSize() {
    return NDK_GraphicsJNI.aabox_getXSize(handle);
  }

  public float getYSize() {
    return NDK_GraphicsJNI.aabox_getYSize(handle);
  }

  public float getZSize() {
    return NDK_GraphicsJNI.aabox_getZSize(handle);
  }

  protected void finalize() {
    close();
  }

  public void set(float sx, float sy, float sz) {
    setScale(sx, sy, sz);
  }

  public float getWidth() {
    return getXSize();
  }

  public float getHeight() {
    return getYSize();
  }

  public float getZ() {
    return getZSize();
  }

}
