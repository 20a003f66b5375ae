/*
 * Wraps a native mesh by int handle: the public constructor creates and owns one, close frees it
 * once and zeroes the handle, and finalize calls close. The origin, rotation, scale and texture
 * setters, initiate with frame and index resource ids, and both render calls pass the handle to
 * NDK_MeshJNI. getBoundingBox, refresh and setUp are aliases.
 */
package com.brarotra.ndk.mesh;

import com.brarotra.ndk.graphics.AABox;

public class Mesh {
	protected boolean owned;
	private int handle = 0;
	
	public Mesh() {
		this(NDK_MeshJNI.new_Mesh(), true);
	}
	
	protected Mesh(int handle, boolean owned) {
		this.owned = owned;
		this.handle = handle;
	}
	
	/**
	 * SkinnedController reads a mesh's handle through this, getting 0 for null.
	 */
	protected static int getHandle(Mesh obj) {
		return (obj == null) ? 0 : obj.handle;
	}
	
	public synchronized void close() {
		if (handle != 0) {
      if (owned) {
      	owned = false;
      	NDK_MeshJNI.delete_Mesh(handle);
      }
      handle = 0;
    }
	}

	public void setOrigin(float dx, float dy, float dz) {
    NDK_MeshJNI.Mesh_SetOrigin(handle, dx, dy, dz);
  }

  public void setRotation(float angle, float x, float y, float z) {
    NDK_MeshJNI.Mesh_SetRotation(handle, angle, x, y, z);
  }

  public void setTextureResId(int radioButton_default) {
    NDK_MeshJNI.Mesh_setTextureResId(handle, radioButton_default);
  }

	public void initiate(int frameResId, int indexResId) {
    NDK_MeshJNI.Mesh_initiate__SWIG_1(handle, frameResId, indexResId);
  }

	public void render() {
    NDK_MeshJNI.Mesh_render(handle);
  }

	public void setScale(float scaleX, float scaleY, float scaleZ) {
    NDK_MeshJNI.Mesh_SetScale(handle, scaleX, scaleY, scaleZ);
  }

  public void renderWithoutTransform() {
    NDK_MeshJNI.Mesh_RenderWithoutTransform(handle);
  }

  public void applyGLTransform() {
    NDK_MeshJNI.Mesh_GLTransform(handle);
  }

  /**
   * The box is wrapped with owned false, so closing it only clears the wrapper's handle and never
   * deletes the mesh's native box. The result is null when the native side returns 0.
   */
  public AABox getAABB() {
  	int cPtr = NDK_MeshJNI.Mesh_GetAABB(handle);
    return (cPtr == 0) ? null : new AABox(cPtr, false);
  }

  protected void finalize() {
    close();
  }

  public AABox getBoundingBox() {
    return getAABB();
  }

  public void refresh() {
    render();
  }

  public void setUp(float scaleX, float scaleY, float scaleZ) {
    setScale(scaleX, scaleY, scaleZ);
  }
}
