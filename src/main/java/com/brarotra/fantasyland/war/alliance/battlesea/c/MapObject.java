/*
 * Map object placed from a spawn record, with world size derived from its tile set's source region
 * and depth taken from its y.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.c;

import com.brarotra.fantasyland.war.alliance.battlesea.SeaBattle;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;

public abstract class MapObject extends MapEntity
{
	protected MapObjectSpawn spawn;
	protected BattleMap map;
	protected TileSet config;
	
	public MapObject(final SeaBattle battle, MapObjectSpawn spawnData, BattleMap map)
	{
		super(battle);
		spawn = spawnData;
		this.map = map;
		
		// The spawn must already have been through BattleMap.adjustPositions, which sets config
		// and turns x and y into world units.
		config = spawnData.config;
		position.x = spawnData.x;
		position.y = spawnData.y; 
		
		// The world size is the atlas region size scaled by seaScale, the same factor applied to
		// positions.
		width = MapConfig.seaScale * config.srcWidth;
		height = MapConfig.seaScale * config.srcHeight;
	}
	
	@Override
	public int getDepth()
	{
		return (int)position.y;
	}
}
