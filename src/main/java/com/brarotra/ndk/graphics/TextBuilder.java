/*
 * Holds a native text builder through an int handle. The public constructor creates and owns one
 * from a width, a line count, a texture size, an alignment and a mode; close frees it once and
 * zeroes the handle. getHandle gives 0 for null, so package code can pass a builder that may be
 * absent.
 */
package com.brarotra.ndk.graphics;

public class TextBuilder {
	protected boolean owned;
	private int handle = 0;
	
  public TextBuilder(int maxWidth, int maxLines, int textureSize, int textAlign, int mode) {
  	this(NDK_GraphicsJNI.new_TextBuilder(maxWidth, maxLines, textureSize, textAlign, mode), true);
	}
	
	protected TextBuilder(int handle, boolean owned) {
		this.owned = owned;
		this.handle = handle;
	}
	
	protected static int getHandle(TextBuilder obj) {
		return (obj == null) ? 0 : obj.handle;
	}

  public synchronized void close() {
    if (handle != 0) {
        if (owned) {
          owned = false;
        	NDK_GraphicsJNI.delete_TextBuilder(handle);
        }
        handle = 0;
    }
  }
  
  protected void finalize() {
    close();
  }

}
