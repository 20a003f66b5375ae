/*
 * Picks the map object class from the tag of the spawn's tile set. A null tag gives a particle
 * sprite, tags in interactiveNames give a clickable Spine object, and all others give a plain
 * Spine object.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.c;

import com.brarotra.fantasyland.animation.SkeletonData2;
import com.brarotra.fantasyland.war.alliance.battlesea.SeaBattle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MapObjectFactory 
{
	/**
	 * Maps tile set tags to skeleton data that SpineMapObject passes to SpineCache.
	 */
	static Map textureIds = new HashMap();
	static
	{
		textureIds.put("tree", SkeletonData2.treeClickAnim);
		textureIds.put("trees", SkeletonData2.treeForestAnim);
		textureIds.put("water_pot", SkeletonData2.mapWavePotsAnim);
		textureIds.put("whirl", SkeletonData2.mapWhirlAnim);
		textureIds.put("bottle", SkeletonData2.bottleBoneAnim);
		textureIds.put("statue", SkeletonData2.stoneGrassAnim);
	}
	
	private static Set interactiveNames = new HashSet();
	static
	{
		interactiveNames.add("tree");
		interactiveNames.add("trees");
		interactiveNames.add("statue");
	}
	
	public static MapObject create(final SeaBattle battle, MapObjectSpawn spawnData, BattleMap map)
	{
		// The tile set comes from the spawn's typeId, using the same lookup adjustPositions used
		// to set spawn.config.
		String name = map.findTileSet(spawnData.typeId).tag;
		if (null == name)
			return new ParticleMapObject(battle, spawnData, map);
		
		return isInteractive(name) ? new ClickableMapObject(battle, spawnData, map, name) : new SpineMapObject(battle, spawnData, map, name);
	}
	
	private static boolean isInteractive(String name)
	{
		return interactiveNames.contains(name);
	}
}
