/*
 * One object entry parsed from map JSON; x and y start as map pixels and become world units once
 * BattleMap.adjustPositions fills config.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.c;

public class MapObjectSpawn 
{
	public int typeId;
	public float x;
	public float y;
	public String name;
	
	public TileSet config;
}
