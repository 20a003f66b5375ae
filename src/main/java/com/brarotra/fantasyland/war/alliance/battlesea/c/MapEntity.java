/*
 * Base for anything drawn on the sea battle map: each draw call runs update and then render, and
 * subclasses supply a depth for ordering.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.c;

import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.war.alliance.battlesea.SeaBattle;
import com.brarotra.framework.base.PositionedSprite;
import com.brarotra.framework.math.FloatRect;

import javax.microedition.khronos.opengles.GL10;

public abstract class MapEntity extends PositionedSprite
{
	protected SeaBattle battle;
	protected FloatRect rect;

	public MapEntity(final SeaBattle battle) 
	{
		this.battle = battle;
		rect = new FloatRect();
	}
	
	public boolean isOnScreen()
	{
		// Widens the test by a quarter of the width so objects near the edge still count as
		// visible.
		return CameraManipulation.camera.isInView(getX(), getY(), width * 1.25f);
	}
	
	@Override
	public void draw(GL10 gl, float delta)
	{
		// update runs before render so each frame is drawn with state already advanced by delta.
		update(delta);
		render(gl, delta);
	}
	
	protected abstract void render(GL10 gl, float delta);
	
	protected void update(float delta)
	{
		
	}
	
	public abstract int getDepth();
}
