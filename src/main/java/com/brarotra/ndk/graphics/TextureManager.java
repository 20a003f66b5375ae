/*
 * Gives access to a single native texture manager, fetched when the class loads. INSTANCE is null
 * if the native side returns 0. It is not owned, so close only zeroes its handle. Textures are
 * loaded and unloaded by resource id, and getWholeTexture wraps its result as a Texture that is
 * likewise not owned.
 */
package com.brarotra.ndk.graphics;

public class TextureManager {
  public final static TextureManager INSTANCE;
  static {
  	int cPtr = NDK_GraphicsJNI.TextureManager_getInstance();
  	INSTANCE = (cPtr == 0) ? null : new TextureManager(cPtr, false);
  }

	protected boolean owned;
	private int handle = 0;
	
  public TextureManager(int handle, boolean owned) {
		this.owned = owned;
		this.handle = handle;
	}

  public synchronized void close() {
    if (handle != 0) {
        if (owned) {
          owned = false;
        	NDK_GraphicsJNI.delete_TextureManager(handle);
        }
        handle = 0;
    }
  }

  public void loadTexture(int texResId) {
    NDK_GraphicsJNI.TextureManager_loadTexture(handle, texResId);
  }

  public void unloadTexture(int texResId) {
    NDK_GraphicsJNI.TextureManager_unloadTexture(handle, texResId);
  }

  public Texture getWholeTexture(int texResId) {
    int cPtr = NDK_GraphicsJNI.TextureManager_getWholeTexture(handle, texResId);
    return (cPtr == 0) ? null : new Texture(cPtr, false);
  }
	
  protected void finalize() {
    close();
  }
}
