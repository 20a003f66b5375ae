/*
 * Renderable adapter that runs the city screen's drawPanels wherever a SimpleRenderable is drawn.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.base.SimpleRenderable;

import javax.microedition.khronos.opengles.GL10;

class PanelRenderer extends SimpleRenderable
{
	final CityScreen owner;
	PanelRenderer(CityScreen cityScreen) { owner = cityScreen; }

	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		owner.drawPanels(gl, deltaTime);
	}
}
