/*
 * Map object drawn as a plain sprite using its tile set's texture id, scaled by seaScale and fixed
 * at the spawn position.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.c;

import com.brarotra.fantasyland.war.alliance.battlesea.SeaBattle;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

public class ParticleMapObject extends MapObject
{
	
	private Sprite2D particles = new Sprite2D();
	
	public ParticleMapObject(final SeaBattle battle, MapObjectSpawn spawnData, BattleMap map) 
	{
		super(battle, spawnData, map);
		// config.texture is the id set from the atlas region in TileSet.setTexture.
		particles.setTexture(config.texture.intValue());
		particles.setScale(MapConfig.seaScale);
		particles.setPosition(position.x, position.y);
	}

	@Override
	protected void render(GL10 gl, float delta) 
	{
		// The sprite draws itself, so the GL handle passed in is not used.
		particles.draw(delta);
	}
}
