/*
 * Map object drawn with a Spine skeleton chosen by its tile set tag, looping its current animation
 * and using a fixed depth set when it is built.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.c;

import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.war.alliance.battlesea.SeaBattle;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;

import javax.microedition.khronos.opengles.GL10;

public class SpineMapObject extends MapObject
{
	protected Skeleton renderer;
	protected SpineAnimation currentAnimation;
	
	protected int depth;
	
	public SpineMapObject(final SeaBattle battle, MapObjectSpawn spawnData, BattleMap map, String name) 
	{
		super(battle, spawnData, map);
		
		// The skeleton comes from MapObjectFactory.textureIds, keyed by the tag the factory read
		// from the tile set.
		renderer = SpineCache.shared.createSpine((String)MapObjectFactory.textureIds.get(name), false, true);
		renderer.setScale(MapConfig.seaScale);
		renderer.setPosition(position.x, position.y);
		// Subclasses override initAnimation and must leave currentAnimation set, since play is
		// called on it right after.
		initAnimation();
		currentAnimation.play();
		
		//bottles and points use a fixed depth of 0
		if (name.equals("bottle") || name.equals("point"))
			depth = 0;
		else
			depth = (int)position.y;
	}
	
	protected void initAnimation()
	{
		currentAnimation = renderer.getDefaultAnimation();
		currentAnimation.restart(true);
	}
	
	/**
	 * Skips a request for the animation already playing, so repeated requests don't restart it
	 * from the beginning.
	 */
	protected void playAnimation(SpineAnimation animation)
	{
		if (currentAnimation == animation)
			return;
		
		currentAnimation = animation;
		currentAnimation.restart(false);
		currentAnimation.play();
	}
	
	@Override
	protected void render(GL10 gl, float delta) 
	{
		// Restarts the animation when advance returns false, so every animation loops here.
		if (!currentAnimation.advance(delta))
		{
			currentAnimation.restart(false);
			currentAnimation.play();
		}
		renderer.draw(gl, delta);
	}
	
	@Override
	public int getDepth()
	{
		return depth;
	}
}
