/*
 * Wraps a boundary mesh loaded for a given level, scaling it in X and Z only and placing it 0.01
 * below the given height before each render.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.ndk.mesh.Mesh;

import javax.microedition.khronos.opengles.GL10;

public class Boundary
{
	private Mesh mesh;
	
	public Boundary(int level)
	{
		mesh = new Mesh();
		mesh.initiate(R.raw.boundary, level);
	}
	
	public void setScale(float h, float d)
	{
		mesh.setScale(h, 1, d);
	}
	
	public void setPosition(float x, float y, float z)
	{
		mesh.setOrigin(x, y - 0.01f, z);
	}
	
	public void draw(GL10 gl)
	{
		mesh.render();
	}
}
