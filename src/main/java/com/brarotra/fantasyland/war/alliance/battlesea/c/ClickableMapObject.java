/*
 * Map object with two Spine animations: a looping idle one and a one-shot one played when a hit
 * test lands on it. Once the one-shot finishes, each frame has a 40 percent chance of switching
 * back to idle.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.c;

import com.brarotra.fantasyland.war.alliance.battlesea.SeaBattle;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.spine.SpineAnimation;

import javax.microedition.khronos.opengles.GL10;

public class ClickableMapObject extends SpineMapObject
{
	protected SpineAnimation idleAnimation;
	protected SpineAnimation clickAnimation;
	
	public ClickableMapObject(final SeaBattle battle, MapObjectSpawn spawnData, BattleMap map, String name) 
	{
		super(battle, spawnData, map, name);
	}

	@Override
	protected void initAnimation()
	{
		idleAnimation = renderer.createAnimation("stay");
		idleAnimation.setLooping(true);
		idleAnimation.restart(true);
		
		clickAnimation = renderer.createAnimation("click");
		clickAnimation.setLooping(false);
		clickAnimation.restart(false);
		
		playAnimation(idleAnimation);
	}
	
	@Override
	public void render(GL10 gl, float delta) 
	{
		// After the click animation ends, the idle switch is rolled every frame until it succeeds;
		// playAnimation ignores the call while idle is already current.
		if (!currentAnimation.advance(delta))
		{
			if (MathUtils.randomChance(0.4f))
				playAnimation(idleAnimation);
		}
		renderer.draw(gl, delta);
	}
	
	@Override
	public boolean containsPoint(float x, float y)
	{
		// Box hit test of half width and half height around the center; a hit starts the click
		// animation unless it is already playing.
		boolean contains = (Math.abs(position.x - x) < width / 2 && Math.abs(position.y - y) < height / 2);
		if (contains)
			playAnimation(clickAnimation);
		return contains;
	}
}
