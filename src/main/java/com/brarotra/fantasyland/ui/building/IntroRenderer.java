/*
 * Draws the intro's front layer whenever it is queued. It updates the background sprite, advances
 * the skeleton animation, then draws the skeleton so the drawn pose reflects this frame's delta.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.base.SimpleRenderable;

import javax.microedition.khronos.opengles.GL10;

class IntroRenderer extends SimpleRenderable
{
	final IntroScreen owner;
	IntroRenderer(IntroScreen introScreen) { owner = introScreen; }

	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		owner.background.update(deltaTime);
		owner.animation.advance(deltaTime);
		owner.spineScene.draw(gl, deltaTime);
	}
}
