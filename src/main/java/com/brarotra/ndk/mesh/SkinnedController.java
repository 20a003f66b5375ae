/*
 * Wraps a native controller built for a Mesh, or for handle 0 when the mesh is null. It is owned
 * when created this way and freed once by close or finalize. render passes a time value on each
 * call.
 */
package com.brarotra.ndk.mesh;

public class SkinnedController {
	protected boolean owned;
	private int handle = 0;
	
	protected SkinnedController(int handle, boolean owned) {
		this.owned = owned;
		this.handle = handle;
	}
	
	public SkinnedController(Mesh mesh) {
		this(NDK_MeshJNI.new_SkinnedController(Mesh.getHandle(mesh)), true);
	}
	
	public synchronized void close() {
		if (handle != 0) {
      if (owned) {
      	owned = false;
      	NDK_MeshJNI.delete_SkinnedController(handle);
      }
      handle = 0;
    }
	}

	public void render(float time) {
    NDK_MeshJNI.SkinnedController_render(handle, time);
  }

	protected void finalize() {
    close();
  }

}
