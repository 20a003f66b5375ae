/*
 * Owns one wave effect: it runs the effect's countdown while the effect is idle, activates the
 * effect when the countdown expires, and renders it while active.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.c;

import javax.microedition.khronos.opengles.GL10;

public class SeaWaveLayer
{
	private SeaWaveEffect effect = new SeaWaveEffect();
	
	private void updateWave(float delta)
	{
		// The countdown only advances while no wave is showing, so each wait starts after the
		// previous wave ends.
		if (!effect.active && effect.tick(delta))
			effect.setActive(true);
	}
	
	public void render(GL10 gl, float delta)
	{
		updateWave(delta);
		
		if (effect.active)
			effect.render(gl, delta);
	}
}
