/*
 * Overlay whose draw asks the owning SeaBattle's commander, when one is set, to draw its
 * indicator.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.framework.base.SimpleRenderable;

import javax.microedition.khronos.opengles.GL10;

class SeaWarOverlayRenderer extends SimpleRenderable {
	final SeaBattle owner;
	
	SeaWarOverlayRenderer(SeaBattle owner) {
		this.owner = owner;
	}
	
	@Override
	public void draw(GL10 gl, float deltaTime) {
		if (owner.commander != null)
			owner.commander.drawIndicator(gl, deltaTime);
	}
}
