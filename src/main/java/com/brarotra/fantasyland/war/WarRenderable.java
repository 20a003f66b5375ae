/*
 * Draws the war manager's front UI layer each frame, using the frame's GL context and time step.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.framework.base.SimpleRenderable;

import javax.microedition.khronos.opengles.GL10;

class WarRenderable extends SimpleRenderable
{
	final WarManager manager;
	
	WarRenderable(WarManager manager)
	{
		super();
		this.manager = manager;
	}

	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		manager.uiLayerFront.draw(gl, deltaTime);
	}
}
